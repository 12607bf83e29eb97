/*
 * Shows the entries kept as a JSON array string under key "entries" in the private preferences
 * file "ussd_activation_history". onCreate styles the status bar, sets the title, wires the
 * RecyclerView to a MultiTypeAdapter and calls refreshList. refreshList parses the stored string,
 * hands the array to the adapter and shows either the list or the empty placeholder. It runs again
 * in onResume, so entries written while this screen was in the background appear on return.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import app.util.ScreenUtils;
import language.LocaleHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.MultiTypeAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavo.khadamatal.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ActivationHistoryActivity — شاشة سجل تشغيل أكواد الهواتف
 */
public class ActivationHistoryActivity extends AppCompatActivity {
    public MultiTypeAdapter historyAdapter;
    public View emptyView;
    public RecyclerView recyclerView;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleHelper before attaching, so every resource loaded
        // afterwards follows the app's chosen locale.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_history);

        ScreenUtils.styleStatusBar(this, true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activation_history);
        }

        emptyView = findViewById(R.id.empty_history);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        // The adapter must exist before the first refreshList call below, because refreshList
        // writes into it without a null check.
        historyAdapter = new MultiTypeAdapter(this);
        recyclerView.setAdapter(historyAdapter);

        refreshList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshList();
    }

    public final void refreshList() {
        // A missing key falls back to "[]", so a first run yields an empty array rather than null.
        SharedPreferences prefs = getSharedPreferences("ussd_activation_history", Context.MODE_PRIVATE);
        String rawData = prefs.getString("entries", "[]");
        JSONArray list;
        try {
            list = new JSONArray(rawData);
        } catch (JSONException e) {
            // Malformed stored JSON is treated as no history instead of crashing the screen.
            list = new JSONArray();
        }
        historyAdapter.context = list;
        historyAdapter.notifyDataSetChanged();

        // Exactly one of the placeholder and the list is visible: zero entries shows the
        // placeholder, one or more shows the list.
        if (list.length() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
