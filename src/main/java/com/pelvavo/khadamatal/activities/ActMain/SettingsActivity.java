/*
 * Builds the settings screen: the version text, the rate, share and privacy buttons, and one
 * checkbox per provider of the selected country for topic subscriptions. Provider ids come from
 * CountryRepository for the selected country's code. The subscribed set is copied from the
 * provider_fcm_topics preferences. Each checkbox is tagged with its id, checked when that id is in
 * the subscribed set, and given a mode 1 SubscriptionCheckListener holding this activity.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.countries.CountryRepository;
import app.database.AppDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ScreenUtils;
import com.pelvavo.khadamatal.R;

import listeners.SubscriptionCheckListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import ui.actions.SettingsClickListener;

public class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public AppDatabaseHelper dbHelper;
    /**
     * providerIds fixes the order of the rows, and subscribedIds gives their initial checked
     * state. Both are cleared and refilled whenever the rows are built.
     */
    public final ArrayList providerIds = new ArrayList();
    public final HashSet subscribedIds = new HashSet();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_settings);
        ScreenUtils.styleStatusBar(this, true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.settings);
        }

        ((TextView) findViewById(R.id.tvAppVersion)).setText(getString(R.string.version_s, new Object[]{"1.0.11"}));

        // The three buttons share SettingsClickListener and are told apart by modes 0, 1 and 2.
        findViewById(R.id.btnRate).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.btnShare).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.btnPrivacy).setOnClickListener(new SettingsClickListener(this, 2));

        this.dbHelper = new AppDatabaseHelper(this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llProviderTopics);
        // When the layout has no llProviderTopics container, the whole provider block is skipped.
        if (linearLayout != null) {
            CountryRepository countryRepository = CountryRepository.getInstance(this);
            String code = countryRepository.getSelectedCountry(this).code;
            this.providerIds.clear();
            this.providerIds.addAll(countryRepository.getProviderIds(code));
            this.subscribedIds.clear();
            // The stored set is copied into a new HashSet, so later changes to subscribedIds never
            // touch the set returned by getStringSet. A missing key yields an empty set.
            this.subscribedIds.addAll(new HashSet(getSharedPreferences("provider_fcm_topics", MODE_PRIVATE).getStringSet("subscribed_ids", new HashSet())));
            // Existing rows are removed first, so rebuilding never adds duplicates.
            linearLayout.removeAllViews();
            // The container is hidden with no providers for the selected country, shown otherwise.
            if (this.providerIds.isEmpty()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                Iterator it = this.providerIds.iterator();
                while (it.hasNext()) {
                    String providerId = (String) it.next();
                    CheckBox checkBox = (CheckBox) layoutInflater.inflate(R.layout.settings_provider_topic, linearLayout, false);
                    // The tag stores the provider id on the checkbox itself.
                    checkBox.setTag(providerId);
                    String categoryTitle = this.dbHelper.getCategoryTitle(providerId);
                    // A blank title, including one of only whitespace, falls back to
                    // country_provider_prefix formatted with the id. For example, id "7" shows
                    // that string filled with "7".
                    if (categoryTitle.trim().isEmpty()) {
                        categoryTitle = getString(R.string.country_provider_prefix, new Object[]{providerId});
                    }
                    checkBox.setText(categoryTitle);
                    // The initial check state is set before the listener is attached, so it
                    // doesn't fire the listener.
                    checkBox.setChecked(this.subscribedIds.contains(providerId));
                    checkBox.setOnCheckedChangeListener(new SubscriptionCheckListener(this, 1));
                    linearLayout.addView(checkBox);
                }
            }
        }
    }
}
