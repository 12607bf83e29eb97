package com.pelvavo.khadamatal.activities.ActMain;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavo.khadamatal.R;
import com.bumptech.glide.c_2;

public class AdPackagesActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_adpackages);
        c_2.D(this, true);
        // getSupportActionBar can return null, so the title is set only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.ad_packages);
        }
    }

    /**
     * Back always closes this screen and reports the key as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
