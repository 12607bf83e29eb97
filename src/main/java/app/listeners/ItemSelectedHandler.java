/*
 * Handles spinner selections for three owners chosen by mode. For MoreTools it sets a flag from
 * the chosen position. For a ListPopupWindow it shows the selection highlight again. For the gold
 * price screen it reloads prices for the picked city: it clears the shared item list, queries the
 * local SQLite table for the newest rows of that country and city, rebuilds the adapter data and
 * toggles the list and empty views. That path reads glod.country, dbHelper and multiTypeAdapter,
 * so they must be set before the first selection.
 */
package app.listeners;

import com.pelvavo.khadamatal.R;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.database.AppDatabaseHelper;
import app.ui.actions.MultiTypeAdapter;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;
import com.pelvavo.khadamatal.features.rates.ListGold;
import com.pelvavo.khadamatal.models.Gold;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ListPopupWindow;
import app.util.StringHelper;

public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int mode; // 0=MoreTools, 1=ListPopupWindow, else=ListGold
    public final Object owner;

    public ItemSelectedHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int which, long id) {
        switch (mode) {
            case 0: {
                // MoreTools
                MoreTools moreTools = (MoreTools) owner;
                // The first entry stores 1 and any other entry stores 0, the reverse of the
                // spinner index.
                if (which == 0) moreTools.selectedIndex = 1;
                if (which != 0) moreTools.selectedIndex = 0;
                break;
            }
            case 1: {
                // ListPopupWindow
                ListPopupWindow popup = (ListPopupWindow) owner;
                // INVALID_POSITION is -1; only a real row turns the highlight back on, and a popup
                // whose list is not created yet is skipped.
                if (which != AdapterView.INVALID_POSITION) {
                    DropDownListView listView = popup.dropDownList;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                break;
            }
            default: {
                // ListGold
                String selected = parent.getItemAtPosition(which).toString();
                ListGold glod = (ListGold) owner;
                // goldList is the owner's own items list, not a copy, so clearing it also empties
                // the source the adapter is later refilled from.
                glod.selectedCity = selected;
                List<Gold> goldList = glod.items;
                if (!goldList.isEmpty()) {
                    goldList.clear();
                }
                AppDatabaseHelper dbHelper = glod.dbHelper;
                String countryCode = glod.country;
                String selectedCity = selected;
                List<Gold> goldItems = goldList;
// 1. تعريف الاستعلام
                String sql = "SELECT g.* FROM gold_prices g " +
                        "WHERE g.country_code = ? AND g.g_city = ? " +
                        "AND g.g_update_date = (  " +
                        "SELECT MAX(g2.g_update_date) " +
                        "FROM gold_prices g2   " +
                        "WHERE g2.country_code = g.country_code " +
                        "AND g2.g_city = g.g_city " +
                        "AND g2.g_currency_name = g.g_currency_name" +
                        ") " +
                        "ORDER BY g.g_order ASC";
// 2. تحديد الوسيطات (التعامل مع country_code الفارغ)
                String countryCodeToUse = TextUtils.isEmpty(countryCode) ? "YE" : countryCode;
                String[] selectionArgs = {countryCodeToUse, selectedCity};
// 3. تنفيذ الاستعلام باستخدام database.rawQuery
                SQLiteDatabase database = dbHelper.goldDao.helper.getReadableDatabase();
                // The subquery keeps, for each currency in the city, only rows at that currency's
                // latest g_update_date, so older prices drop out and rows tied on that date all
                // appear. MAX compares the stored values, so dates must be stored in a form that
                // sorts chronologically.
                Cursor cursor = database.rawQuery(sql, selectionArgs);
// 4. معالجة النتائج
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            // Columns are looked up by name from SELECT g.*, so the values do not
                            // depend on column order.
                            long goldId = cursor.getLong(cursor.getColumnIndex("g_id"));
                            String currencyName = cursor.getString(cursor.getColumnIndex("g_currency_name"));
                            String city = cursor.getString(cursor.getColumnIndex("g_city"));
                            String sellPrice = cursor.getString(cursor.getColumnIndex("g_sell_price"));
                            String buyPrice = cursor.getString(cursor.getColumnIndex("g_buy_price"));
                            String updateDate = cursor.getString(cursor.getColumnIndex("g_update_date"));
                            String order = cursor.getString(cursor.getColumnIndex("g_order"));
                            // Each item takes the owner's country rather than the row's
                            // country_code column.
                            Gold gold = new Gold(goldId, currencyName, StringHelper.orDefault("",sellPrice), StringHelper.orDefault("",buyPrice), city, updateDate, order, glod.country);
// 5. إضافة الكائن إلى القائمة وتحديث بيانات المحوّل
                            goldItems.add(gold);
                            // The adapter's data is cleared and refilled with the whole list after
                            // every row, so after the loop it holds all rows and the label shows
                            // the update date of the last row read.
                            MultiTypeAdapter adapter = glod.multiTypeAdapter;
                            ArrayList items = (ArrayList) adapter.data;
                            items.clear();
                            adapter.notifyDataSetChanged();
                            items.addAll(goldItems);
                            adapter.notifyDataSetChanged();
                            glod.lastUpdateView.setText((glod.self.getString(R.string.last_update) + " " + updateDate));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                glod.recyclerView.setAdapter(glod.multiTypeAdapter);
                // When no rows match, the empty view replaces the list and the label keeps its
                // previous text; the city spinner stays so another city can be picked.
                glod.recyclerView.setVisibility(goldItems.isEmpty() ? View.GONE : View.VISIBLE);
                glod.emptyView.setVisibility(goldItems.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    /**
     * A cleared selection leaves every owner's state as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // لا شيء
    }
}
