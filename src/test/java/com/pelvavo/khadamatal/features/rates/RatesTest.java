package com.pelvavo.khadamatal.features.rates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentEntity;
import app.database.AppDatabaseHelper;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActShow.CurrencyHistoryActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RatesTest extends AppTest {

    /** Every view with the id under root, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    public static String text(View root, int id, int index) {
        return ((TextView) all(root, id).get(index)).getText().toString();
    }

    /** Types into the dialog's text field and presses OK. */
    static void answer(AlertDialog dialog, String typed) {
        ((EditText) all(dialog.getWindow().getDecorView(), View.NO_ID).stream().filter(v -> v instanceof EditText).findFirst().get()).setText(typed);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ratesByCityWithSwitchRowTapsAndShutAdminGate() {
        // Opened before any rates are stored: the empty view; a region picked once they are shows the list.
        ListCurrency early = Robolectric.buildActivity(ListCurrency.class).setup().get();
        assertEquals(View.VISIBLE, early.emptyLayout.getVisibility());
        sync();
        early.findViewById(R.id.rd_city_aden).performClick();
        assertEquals(View.VISIBLE, early.recyclerView.getVisibility());
        assertEquals(View.GONE, early.emptyLayout.getVisibility());

        Intent start = com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewToolsTest.routed("1401", ListCurrency.class);
        ListCurrency screen = Robolectric.buildActivity(ListCurrency.class, start).setup().get();
        View list = screen.findViewById(R.id.list);
        // Sana'a first: newest rate per currency in order, sell then buy, with the update time.
        assertEquals(3, all(list, R.id.title).size());
        assertEquals("دولار امريكي", text(list, R.id.title, 0));
        assertEquals("535.0", text(list, R.id.subtitle, 0));
        assertEquals("530.0", text(list, R.id.detail, 0));
        assertEquals(screen.getString(R.string.last_update) + " ٠٩:٣٠:٠٠ ص ١٥-١٢-٢٠٢٦", text(list, R.id.textV2, 0));
        // Aden, and Hadramout which reads Aden's rows.
        screen.findViewById(R.id.rd_city_aden).performClick();
        assertEquals("1620.0", text(list, R.id.subtitle, 0));
        screen.findViewById(R.id.rd_city_hadramout).performClick();
        assertEquals("1610.0", text(list, R.id.detail, 0));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The dollar-change notice compares each city with itself only: no notice here.
        assertNull(ShadowToast.getLatestToast());

        // Row taps: the buy row opens the history of the row's city, the rate badge the converter.
        all(list, R.id.buyRow).get(1).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurrencyHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("عدن", history.getStringExtra("city"));
        all(list, R.id.btnRate).get(0).performClick();
        Intent converter = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurrencyConverter.class.getName(), converter.getComponent().getClassName());
        assertEquals("دولار امريكي", converter.getStringExtra("currency_name"));
        assertEquals("1620.0", converter.getStringExtra("sell"));
        assertEquals("1610.0", converter.getStringExtra("buy"));

        // The history screen lists the city's rates.
        CurrencyHistoryActivity past = Robolectric.buildActivity(CurrencyHistoryActivity.class, history).setup().get();
        assertEquals(3, all(past.findViewById(R.id.historyRecycler), R.id.title_text).size());

        // Admin gate: no text opens the price form.
        shadowOf(screen).clickMenuItem(R.id.option_currency);
        answer(ShadowAlertDialog.getLatestAlertDialog(), "null");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void convertsBothWaysWithTheChosenDirectionsLabels() {
        // The extras a ListCurrency row's rate badge sends (CurrencyClickListener action 2).
        Intent intent = new Intent().putExtra("currency_name", "دولار امريكي").putExtra("buy", "530.0")
                .putExtra("sell", "535.0").putExtra("city", "صنعاء");
        CurrencyConverter screen = Robolectric.buildActivity(CurrencyConverter.class, intent).setup().get();
        EditText amount = screen.findViewById(R.id.amountInput);
        TextView left = screen.findViewById(R.id.leftConverted);
        TextView right = screen.findViewById(R.id.extraLabelOne);

        // Foreign to local: amount times the sell and buy rates, in the local currency.
        amount.setText("100");
        assertEquals("53500.00 ريال يمني", left.getText().toString());
        assertEquals("53000.00 ريال يمني", right.getText().toString());

        // Local to foreign through the right button: divided by the rates, in the foreign currency.
        amount.setText("1000");
        screen.findViewById(R.id.rightButton).performClick();
        assertEquals("1.87 دولار امريكي", left.getText().toString());
        assertEquals("1.89 دولار امريكي", right.getText().toString());
        assertEquals("ريال يمني", ((TextView) screen.findViewById(R.id.leftTitle)).getText().toString());
        assertEquals("دولار امريكي", ((TextView) screen.findViewById(R.id.rightTitle)).getText().toString());

        // The left button turns it back.
        screen.findViewById(R.id.leftButton).performClick();
        assertEquals("535000.00 ريال يمني", left.getText().toString());
        assertEquals("دولار امريكي", ((TextView) screen.findViewById(R.id.leftTitle)).getText().toString());

        // Blank input shows the dash; text that is no number flags the field and keeps the results.
        amount.setText("");
        assertEquals("—", left.getText().toString());
        amount.setText("1.2.3");
        assertEquals(screen.getString(R.string.error_invalid_amount), amount.getError().toString());

        // A currency with no known flag: two swaps bring its own name back to the left card.
        CurrencyConverter other = Robolectric.buildActivity(CurrencyConverter.class, new Intent(intent).putExtra("currency_name", "دينار كويتي")).setup().get();
        other.findViewById(R.id.swapIcon).performClick();
        other.findViewById(R.id.swapIcon).performClick();
        assertEquals("دينار كويتي", ((TextView) other.findViewById(R.id.leftTitle)).getText().toString());
    }

    @Test
    public void goldByCityWithUpdateTimeFromTheToolsCategory() {
        ListGold screen = Robolectric.buildActivity(ListGold.class, app.categories.CategoryFragmentTest.tap("282", "3046")).setup().get();
        idleFor(200);
        Spinner cities = screen.findViewById(R.id.spinnerGoldcities);
        View list = screen.findViewById(R.id.Recyclerlistlast);
        TextView updated = screen.findViewById(R.id.textView_Lastupdata_Date);
        assertEquals(2, cities.getCount());

        int aden = "عدن".equals(cities.getItemAtPosition(0)) ? 0 : 1;
        cities.setSelection(aden);
        idleFor(100);
        assertEquals(3, all(list, R.id.title).size());
        assertEquals("عيار 21", text(list, R.id.title, 0));
        assertEquals("128000", text(list, R.id.subtitle, 0));
        assertEquals("126000", text(list, R.id.detail, 0));
        assertEquals(screen.getString(R.string.last_update) + " 09:30:00 15-12-2026", updated.getText().toString());
        assertTrue(text(list, R.id.textV2, 0).contains("2026"));

        // A city added through the menu has no prices: the empty view shows, and the spinner stays
        // so a priced city can be picked again.
        shadowOf(screen).clickMenuItem(R.id.addnew);
        answer(ShadowAlertDialog.getLatestAlertDialog(), "تعز");
        idleFor(100);
        assertEquals("تعز", cities.getSelectedItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, cities.getVisibility());
        cities.setSelection(1 - aden);
        idleFor(100);
        assertEquals("42000", text(list, R.id.subtitle, 0));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void goldCitiesFallBackToTheGoldContentsWhenNoPricesAreStored() {
        ContentEntity row = new ContentEntity();
        row.content_id = 3421;
        row.content_category_id = "342";
        row.t2_2 = "صنعاء";
        ArrayList<ContentEntity> rows = new ArrayList<>();
        rows.add(row);
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).saveContents(rows);
        ListGold screen = Robolectric.buildActivity(ListGold.class, new Intent()).setup().get();
        idleFor(100);
        Spinner cities = screen.findViewById(R.id.spinnerGoldcities);
        assertEquals("صنعاء", cities.getSelectedItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.Recyclerlistlast).getVisibility());
    }
}
