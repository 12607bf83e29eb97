/*
 * Builds the about screen from stored preferences and one network call. It sets a version label,
 * shows the stored about text or a default, wires the button listeners, and shows an ad button
 * according to a stored flag. A GET request for app statistics is queued through AppController,
 * and VisitCountListener handles both its success and its error. The two static text views give
 * that listener views to write into. onDestroy clears them only while they still belong to this
 * fragment's layout.
 */
package com.pelvavo.khadamatal.fragments.Main;

import compat.DelegatingHolder;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.database.AppDatabaseHelper;
import app.listeners.AboutClickListener;
import app.listeners.VisitCountListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.utils.AppController;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiUrls;

public class AboutFragment extends Fragment {

    /**
     * Static fields are reassigned on every view creation, so they point at the most recently
     * inflated layout, and are let go when that screen is destroyed.
     */
    public static TextView visitCountView;
    public static TextView downloadsView;
    public View rootView;
    /**
     * All button listeners are AboutClickListener instances, told apart by an index from 0 to 3.
     */
    public Button emailButton, moreAppsButton, privacyButton;
    public TextView versionText;
    public TextView aboutText;
    public ProgressDialog progressDialog;
    public AppDatabaseHelper dbHelper;
    public DelegatingHolder prefsHolder;
    public AppCompatActivity activity;
    public View loadingView;
    public LinearLayout adContainer;
    public View downloadsContainer;
    public MaterialButton adButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        activity = getActivity();
        dbHelper = new AppDatabaseHelper(activity);
        // Each read below casts the holder's delegate to SharedPreferences.
        prefsHolder = new DelegatingHolder(activity);

        rootView = inflater.inflate(R.layout.fragment_about, container, false);

        emailButton = rootView.findViewById(R.id.LinkGoogle);
        versionText = rootView.findViewById(R.id.versionText);
        aboutText = rootView.findViewById(R.id.aboutText);
        moreAppsButton = rootView.findViewById(R.id.moreAppButton);
        privacyButton = rootView.findViewById(R.id.shareAppButton);

        downloadsView = rootView.findViewById(R.id.footer_text_copyrightB);
        // These static assignments point at the views of the layout just inflated, replacing any
        // from an earlier instance.
        visitCountView = rootView.findViewById(R.id.footer_text_copyright);
        TextView footerTextC = rootView.findViewById(R.id.footer_text_copyrightC);

        adContainer = rootView.findViewById(R.id.admob_containerAdPanelAbout);
        loadingView = rootView.findViewById(R.id.perrylayout);
        downloadsContainer = rootView.findViewById(R.id.footer_card);
        adButton = rootView.findViewById(R.id.adButton);

        activity.setTitle(R.string.title_about);
        progressDialog = new ProgressDialog(activity);

        // Version
        String version = "1.0.11";
        String versionLabel = getString(R.string.text_version);
        // The text is the localized label, a space, then the fixed version string, for example
        // "Version 1.0.11" if the label reads "Version".
        versionText.setText(versionLabel + " " + version);

        // About text from Prefs
        String aboutContentText = ((SharedPreferences) prefsHolder.delegate).getString("about_content", "");

        // TextUtils.isEmpty treats null and "" alike, so an unset preference shows the default
        // text.
        if (TextUtils.isEmpty(aboutContentText)) {
            aboutText.setText(getString(R.string.default_about_text));
        } else {
            aboutText.setText(aboutContentText);
        }

        // Remote about ads flag, shown while no value is stored
        SharedPreferences prefs = (SharedPreferences) prefsHolder.delegate;
        // Key absent gives visible, stored true gives visible, and stored false gives gone.
        boolean adsEnabledFlag = !prefs.contains("show_advertise_about") || prefs.getBoolean("show_advertise_about", false);
        adButton.setVisibility(adsEnabledFlag ? View.VISIBLE : View.GONE);
        adButton.setOnClickListener(new AboutClickListener(this, 3));

        privacyButton.setOnClickListener(new AboutClickListener(this, 0));

        if (emailButton != null) {
            emailButton.setOnClickListener(new AboutClickListener(this, 1));
            // The email listener stays attached even though the button starts hidden.
            emailButton.setVisibility(View.GONE);
        }
        if (moreAppsButton != null)
            moreAppsButton.setVisibility(View.GONE);
        View rateAppButton = rootView.findViewById(R.id.rateApp);
        if (rateAppButton != null) {
            rateAppButton.setOnClickListener(new AboutClickListener(this, 2));
        }

        // Apply status bar color
        HomeBottom.setStatusBarLight(true);
        // Unlike the home and favourites screens, this screen sets the status bar to light.
        HomeBottom.applyWindowSettings();

        // ── Ad-container visibility ──
        if (adContainer != null) adContainer.setVisibility(View.GONE);

        if (activity != null && AppController.getInstance() != null) {

            // The key and app id are sent as query parameters on the stats URL.
            String url = ApiUrls.appStatsUrl + "?api_key=YOUR_API_KEY&app_id=1";

            StringRequest request = new StringRequest(Request.Method.GET, url,
                    new VisitCountListener(this),
                    new VisitCountListener(this));
            // Caching is off, so each view creation asks the server for fresh counts.
            request.setShouldCache(false);
            // Volley's DefaultRetryPolicy takes a 10000 ms timeout, one retry and a backoff
            // multiplier of 1.0, so the retry also waits 10 s.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            AppController.getInstance().addToRequestQueue(request);

        } else {
            // No request queue available: hide the fallback view
            if (loadingView != null) loadingView.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The statics are cleared only while they match this fragment's view; if a newer instance
        // has already replaced them, its views are left in place.
        if (rootView != null && visitCountView == rootView.findViewById(R.id.footer_text_copyright)) {
            visitCountView = null;
            downloadsView = null;
        }
    }
}
