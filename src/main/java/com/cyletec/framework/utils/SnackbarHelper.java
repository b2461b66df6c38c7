/*
 * Shows a long Snackbar with a string resource on the activity's android.R.id.content, so it works
 * with any activity layout.
 */
package com.cyletec.framework.utils;

import android.app.Activity;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    public static void showErrorMessage(Activity activity, @StringRes int messageResourceId) {
        Snackbar.make(activity.findViewById(android.R.id.content), messageResourceId, Snackbar.LENGTH_LONG).show();
    }
}
