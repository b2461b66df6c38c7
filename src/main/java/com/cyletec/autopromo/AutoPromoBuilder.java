package com.cyletec.autopromo;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.cyletec.autopromo.ui.PromoDialogFragment;

public class AutoPromoBuilder {

    private static final String PROMO_DIALOG_TAG = "promo_dialog";

    /**
     * Shows the dialog that promotes another app, at most showCount times for that app.
     */
    public static void showPromoDialog(Activity activity, FragmentManager fragmentManager, int showCount) {
        if (!activity.isFinishing()) {
            PromoDialogFragment.create(R.layout.promo_dialog, showCount).show(fragmentManager, PROMO_DIALOG_TAG);
        }
    }
}
