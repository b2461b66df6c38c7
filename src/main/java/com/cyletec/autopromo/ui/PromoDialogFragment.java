/*
 * Shows a dialog that promotes another app, fetched through a Retrofit call by this app's package
 * name and the device language, with a spinner until the answer arrives. create puts the layout
 * and a show limit into the fragment arguments; onCreateView reads them, binds the views and wires
 * the buttons; onViewCreated starts the request. The callback either fills in the view and counts
 * one showing, or closes the dialog when the answer is unusable, the app is already installed or
 * its stored count has reached the limit. Counts persist in the default shared preferences, keyed
 * by package name, so they carry over to later dialogs.
 */
package com.cyletec.autopromo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.cyletec.autopromo.R;
import com.cyletec.autopromo.models.AppInfo;
import com.cyletec.autopromo.net.PromoApiClient;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoDialogFragment extends AppCompatDialogFragment {

    private static final String PARAM_CONTENT_VIEW = "content_view";
    private static final String PARAM_SHOW_COUNT = "show_count";

    private Button installButton;
    private Button cancelButton;
    private ProgressBar progressBar;
    private LinearLayout appLayout;
    private TextView dialogTitleTextView;
    private TextView appNameTextView;
    private TextView appDescriptionTextView;
    private ImageView appImage;
    private AppInfo appInfo;
    /**
     * Largest number of times one package may be shown, compared against its stored count.
     */
    private int showCount;

    /**
     * The layout must contain every view id looked up in onCreateView. The values go into the
     * arguments Bundle, which the framework keeps when it recreates the fragment.
     */
    static public PromoDialogFragment create(@LayoutRes int contentView, int showCount) {
        Bundle args = new Bundle();
        args.putInt(PARAM_CONTENT_VIEW, contentView);
        args.putInt(PARAM_SHOW_COUNT, showCount);
        PromoDialogFragment frag = new PromoDialogFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int contentView = bundle.getInt(PARAM_CONTENT_VIEW);
        showCount = bundle.getInt(PARAM_SHOW_COUNT);
        View v = inflater.inflate(contentView, container, false);

        installButton = v.findViewById(R.id.installButton);
        cancelButton = v.findViewById(R.id.cancelButton);
        progressBar = v.findViewById(R.id.progressBar);
        appLayout = v.findViewById(R.id.appLayout);
        dialogTitleTextView = v.findViewById(R.id.dialogTitle);
        appNameTextView = v.findViewById(R.id.appName);
        appDescriptionTextView = v.findViewById(R.id.appDescription);
        appImage = v.findViewById(R.id.appImage);

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the answer arrives does nothing, because appInfo is still null.
                if (appInfo != null) {
                    try {
                        if (appInfo.getPromoURL() == null) {
                            // Without its address there is nothing to open: as when no app can open it
                            throw new ActivityNotFoundException();
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getPromoURL())));
                    } catch (ActivityNotFoundException anf) {
                        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
                    }
                    // The dialog closes after any tap once data is loaded, whether or not the link
                    // could be opened.
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });

        dialogTitleTextView.setText(R.string.dialog_title);
        // The back key and outside touches no longer close the dialog, so only the buttons or the
        // request callbacks close it.
        getDialog().setCancelable(false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // An exception thrown while the request is being set up closes the dialog instead of
            // leaving an empty one open.
            getAppInfo();
        } catch (Exception e) {
            getDialog().dismiss();
        }
    }

    private void getAppInfo() {

        appLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Language code of the default locale, such as "en", sent with the package name.
        String language = Locale.getDefault().getLanguage();

        PromoApiClient
                .getPromoApiClient()
                .getImages(getActivity().getPackageName(), language)
                .enqueue(new Callback<AppInfo>() {
                    @Override
                    public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
                        if (!isAdded()) {
                            // The dialog was closed before the answer came
                            return;
                        }
                        appLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        appInfo = response.body();
                        // The app is shown only if the body names a package, that package is not
                        // installed, and it has been shown fewer times than the limit. With a
                        // limit of 3, stored counts 0, 1 and 2 show it, and 3 closes the dialog.
                        if ((appInfo != null && appInfo.getPackageName() != null) &&
                                !isAppInstalled(appInfo.getPackageName()) &&
                                    getCurrentShowCount(appInfo.getPackageName()) < showCount) {
                            appNameTextView.setText(appInfo.getTitle());
                            if (appInfo.getDescription() != null) {
                                // Shows only the text before the first period: "Great game. Try
                                // it" becomes "Great game".
                                appDescriptionTextView.setText(appInfo.getDescription().split("\\.")[0]);
                            }
                            Picasso.with(getContext()).load(appInfo.getImageURL()).into(appImage);
                            // Counts this showing; the write is asynchronous, but a later read in
                            // the same process sees it.
                            incrementPromoCount(appInfo.getPackageName(), 1);
                        } else {
                            // An already installed app gets a large count so it is not promoted again
                            if ((appInfo != null && appInfo.getPackageName() != null) &&
                                    isAppInstalled(appInfo.getPackageName())) {
                                // With a limit of 3 and a stored count of 1, the count becomes
                                // 101, so the check above fails even if the app is later removed.
                                incrementPromoCount(appInfo.getPackageName(), 100);
                            }
                            if (getDialog() != null) {
                                getDialog().dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AppInfo> call,Throwable t) {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    }
                });
    }

    /**
     * Returns false when there is no context, or when the lookup throws, for example because the
     * package is not installed.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            if (getContext() != null && getContext().getPackageManager() != null) {
                // Only whether this throws matters; the returned info is ignored.
                getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Reads the count, adds to it and writes it back under the package name, starting from 0 when
     * the key is missing.
     */
    private void incrementPromoCount(String packageName, int count) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPref.edit();

        int current = sharedPref.getInt(packageName, 0);

        current += count;

        editor.putInt(packageName, current);
        editor.apply();
    }

    /**
     * Returns 0 for a package that has never been counted.
     */
    private int getCurrentShowCount(String packageName) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        return sharedPref.getInt(packageName, 0);
    }
}
