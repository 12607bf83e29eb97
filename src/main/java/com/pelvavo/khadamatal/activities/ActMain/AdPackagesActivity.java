/*
 * Shows the ad packages screen with a styled status bar and a titled action bar. Pressing up
 * finishes this activity instead of navigating to a parent.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavo.khadamatal.R;
import app.util.ScreenUtils;

public class AdPackagesActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_adpackages);
        ScreenUtils.styleStatusBar(this, true);
        // getSupportActionBar can return null, so the title is set only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.ad_packages);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
