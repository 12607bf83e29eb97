/*
 * Shows a bundled HTML asset in a WebView under an action-bar title. The asset name and title
 * default to privacy_policy.html and the privacy string. The intent's asset_file and header_title
 * extras replace them when they are non-empty.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavo.khadamatal.R;
import app.util.ScreenUtils;

public class PrivacyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_privacy);
        String title = getString(R.string.privacy_title);
        String assetName = "privacy_policy.html";
        if (getIntent() != null) {
            String assetFile = getIntent().getStringExtra("asset_file");
            String headerTitle = getIntent().getStringExtra("header_title");
            // TextUtils.isEmpty treats null and "" the same, so a missing extra keeps the default.
            if (!TextUtils.isEmpty(assetFile)) {
                assetName = assetFile;
            }
            if (!TextUtils.isEmpty(headerTitle)) {
                title = headerTitle;
            }
        }
        ScreenUtils.styleStatusBar(this, true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(false);
        settings.setDomStorageEnabled(false);
        webView.loadUrl("file:///android_asset/" + assetName);
    }
}
