/*
 * Loads every package of content type '23' for the selected country from the local SQLite content
 * table once, in onCreate, and shows a filtered, sorted copy of them in a RecyclerView. Chip
 * changes set filterType and call applyFilter, which rebuilds the visible list from contentList
 * each time. Because applyFilter only reads contentList, switching back to "all" shows every
 * loaded package again. applyFilter also switches between the list and an empty-state text.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import app.util.ScreenUtils;
import language.LocaleHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.countries.CountryRepository;
import app.database.AppDatabaseHelper;
import app.database.ContentDao;
import sorting.PackageComparator;
import app.ui.actions.MultiTypeAdapter;
import app.ui.actions.PackageChipClickListener;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PackageCompareActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public TextView emptyView;
    public AppDatabaseHelper repository;
    /**
     * Holds the full unfiltered result of the load in onCreate; applyFilter copies from it into
     * the adapter's list.
     */
    public final ArrayList<ContentEntity> contentList = new ArrayList<>();

    // --- State Management ---
    public String filterType = "all";

    @Override
    public final void attachBaseContext(Context base) {
        // Passes the base context through LocaleHelper.wrap before the superclass attaches it, so
        // every later resource lookup in this activity goes through the wrapped context.
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_compare);
        ScreenUtils.styleStatusBar(this, true);

        // --- Toolbar Setup ---
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(R.string.title_activity_package_compare);

        repository = new AppDatabaseHelper(this);

        // Initialize views
        emptyView = findViewById(R.id.tv_empty_view);
        recyclerView = findViewById(R.id.rvOffers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(this);
        recyclerView.setAdapter(adapter);

        // Default country code when the selected country cannot be read
        String cc = "YE";
        // If reading the selected country throws, cc keeps "YE" and the plain title set above
        // stays in place; on success the title gains " — " plus the country's display name.
        try {
            cc = CountryRepository.getInstance(this).getSelectedCountry(this).code;
            if (getSupportActionBar() != null) {
                String countryName = CountryRepository.getInstance(this).getSelectedCountry(this).displayName();
                getSupportActionBar().setTitle(getString(R.string.title_activity_package_compare) + " — " + countryName);
            }
        } catch (Exception e) { /* ignore */ }

        // Fetch packages
        ContentDao contentDao = repository.contentDao;
        ArrayList<ContentEntity> packages = new ArrayList<>();
        SQLiteDatabase db = contentDao.helper.getReadableDatabase();
        Cursor cursor;
        // An empty or null code drops the country condition, so packages from every country are
        // listed. Rows whose content_status is NULL or anything other than '0' are kept, newest
        // updatadata first.
        if (!TextUtils.isEmpty(cc)) {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_type_id = '23' AND country_code = ? AND (content_status IS NULL OR content_status != '0') ORDER BY updatadata DESC",
                    new String[]{cc});
        } else {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_type_id = '23' AND (content_status IS NULL OR content_status != '0') ORDER BY updatadata DESC",
                    null);
        }
        // The cursor is closed once all rows are copied into ContentEntity objects, so nothing
        // else keeps it open.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    packages.add(ContentEntity.extractContentEntityFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        contentList.addAll(packages);

        // --- Filter Chips Setup ---
        ChipGroup chipGroup = findViewById(R.id.chipGroupFilter);
        if (chipGroup != null) {
            chipGroup.setOnCheckedStateChangeListener((group, checkedIds) -> {
                // Only the first checked id counts. No selection or the "all" chip gives "all";
                // the 4G and 3G chips give "4g" and "3g"; any other id falls through to "data".
                filterType = (checkedIds.isEmpty() || checkedIds.get(0) == R.id.chip_filter_all) ? "all" :(checkedIds.get(0) == R.id.chip_filter_4g ? "4g" : (checkedIds.get(0) == R.id.chip_filter_3g ? "3g" : "data")); applyFilter();
            });

            Chip chipAll = findViewById(R.id.chip_filter_all);
            if (chipAll != null) {
                // The "all" chip gets its own click listener on top of the group's checked-state
                // listener.
                chipAll.setOnClickListener(new PackageChipClickListener(this, chipGroup, chipAll));
            }

        }

        // First render runs with filterType "all", so every loaded package is shown.
        applyFilter();
    }

    public final void applyFilter() {
        List<ContentEntity> filteredList = new ArrayList<>();
        for (ContentEntity item : contentList) {
            boolean include = true;

            // --- Apply Data Type Filter
            if (!"all".equals(filterType)) {
                // Nulls become empty strings and the text is lowercased with Locale.ROOT, so
                // matching ignores case and the device locale, e.g. a title "Super 4G" matches
                // "4g".
                String typeSearchableText = ((item.content_title != null ? item.content_title : "")
                        + (item.t5 != null ? item.t5 : "")
                        + (item.t2_4 != null ? item.t2_4 : "")
                        + (item.t2_3 != null ? item.t2_3 : "")).toLowerCase(Locale.ROOT);

                if ("4g".equals(filterType)) {
                    // A package counts as 4G if the text mentions it or its t2_4 field has any
                    // value, even if the title says nothing about 4G.
                    include = typeSearchableText.contains("4g") || !TextUtils.isEmpty(item.t2_4);
                } else if ("3g".equals(filterType)) {
                    include = typeSearchableText.contains("3g") || !TextUtils.isEmpty(item.t2_3);
                } else if ("data".equals(filterType)) {
                    boolean hasDataContent = typeSearchableText.contains("انترنت") || typeSearchableText.contains("إنترنت") || typeSearchableText.contains("نت");
                    // Any package with a non-empty t2_3 or t2_4 also passes the "data" filter, so
                    // everything kept by those field checks under 3G or 4G is kept here too.
                    boolean hasNumericData = !TextUtils.isEmpty(item.t2_3) || !TextUtils.isEmpty(item.t2_4);
                    include = hasDataContent || hasNumericData;
                }
            }

            if (include) {
                filteredList.add(item);
            }
        }

        // Sort and update adapter
        Collections.sort(filteredList, new PackageComparator(1));

        // Update the adapter
        ArrayList items = (ArrayList) adapter.context;
        // The adapter's context field is used as its item list and is cleared and refilled in
        // place; notifyDataSetChanged then redraws every row.
        items.clear();
        items.addAll(filteredList);
        adapter.notifyDataSetChanged();

        // Show/hide empty view
        boolean isEmpty = filteredList.isEmpty();
        // Exactly one of the empty text and the list is visible after each filter pass.
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    // دالة مساعدة لتحليل القيم الرقمية
    public static float parseNumericValue(String valueStr) {
        // Empty, unparsable or digit-free input gives Float.MAX_VALUE, so a missing value is
        // larger than any parsed one. Example: "1,500 MB" is stripped to "1500" and parses to
        // 1500.0; "1.2.3" stays "1.2.3", fails to parse and gives MAX_VALUE.
        if (TextUtils.isEmpty(valueStr)) return Float.MAX_VALUE;

        try {
            // إزالة أي نصوص أو عملات واستخلاص الرقم فقط
            String cleaned = valueStr.replaceAll("[^0-9.]", "");
            if (cleaned.isEmpty()) return Float.MAX_VALUE;
            return Float.parseFloat(cleaned);
        } catch (Exception e) {
            return Float.MAX_VALUE;
        }
    }
}
