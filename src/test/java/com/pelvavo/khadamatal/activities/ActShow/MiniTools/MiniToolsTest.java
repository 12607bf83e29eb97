/*
 * Robolectric tests for the WhatsApp tools and the number directories opened from the tools
 * category. route() gets the intent the category screen sends for an item, and open() builds
 * MoreTools from it. clickHistoryRow() fills the history ListView and taps its only row.
 * tapCopies() does the same on a directory list and returns what the tapped row put on the
 * clipboard. saveContent() writes one local row of type 15 through the app's DAO; NewToolsTest
 * uses it for content the category does not hold.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.database.AppDatabaseHelper;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottomTest;
import com.pelvavo.khadamatal.models.ContentEntity;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MiniToolsTest extends AppTest {

    /** A local content row, through the app's DAO. */
    static void saveContent(long id, String title) {
        // Only the id, title and type are set; the other fields keep their defaults.
        ContentEntity row = new ContentEntity();
        row.content_id = id;
        row.content_title = title;
        row.content_type_id = "15";
        ArrayList<ContentEntity> rows = new ArrayList<>();
        rows.add(row);
        // The row is wrapped in a one-element list because saveContents takes a list.
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).saveContents(rows);
    }

    /** The tools category's item, as a user opens it from home. */
    static Intent route(String id) {
        return app.categories.CategoryFragmentTest.tap("282", id);
    }

    static MoreTools open(String id) {
        return Robolectric.buildActivity(MoreTools.class, route(id)).setup().get();
    }

    static void clickHistoryRow(MoreTools tools) {
        ListView history = tools.findViewById(R.id.historyList);
        // A ListView under Robolectric has no child rows until populateItems lays them out, and
        // performItemClick needs them.
        shadowOf(history).populateItems();
        // Exactly one history row is expected: the entry made earlier in the same test.
        assertEquals(1, history.getCount());
        shadowOf(history).performItemClick(0);
    }

    @Test
    public void chatWithUnsavedNumberKeepsItInTheHistory() {
        MoreTools tools = open("3041");
        EditText phone = tools.findViewById(R.id.phoneInput);
        // Clicking with the field empty sets an error on the field and starts nothing.
        tools.findViewById(R.id.primaryButton).performClick();
        assertEquals("ادخل الرقم", phone.getError().toString());
        assertNull(HomeBottomTest.next(tools));
        // Nine digits at most: the tenth key is eaten.
        phone.setText("777123456");
        // dispatchKeyEvent returns true, meaning the tenth digit is consumed, so the text stays at
        // nine digits.
        assertEquals(true, phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7)));

        // The spinner starts on the second code (967).
        tools.findViewById(R.id.primaryButton).performClick();
        Intent chat = HomeBottomTest.next(tools);
        assertEquals("com.whatsapp", chat.getPackage());
        // The link joins the code 967 and the nine digits with no plus sign or separator.
        assertEquals("https://api.whatsapp.com/send?phone=967777123456", chat.getDataString());

        assertEquals(View.VISIBLE, tools.findViewById(R.id.historyContainer).getVisibility());
        clickHistoryRow(tools);
        assertEquals("https://api.whatsapp.com/send?phone=967777123456", HomeBottomTest.next(tools).getDataString());
    }

    @Test
    public void linkMakerWithoutCodeCopiesTheLink() {
        MoreTools tools = open("3042");
        ((android.widget.Spinner) tools.findViewById(R.id.optionSpinner)).setSelection(0);
        idleFor(50);
        ((EditText) tools.findViewById(R.id.phoneInput)).setText("777123456");
        tools.findViewById(R.id.primaryButton).performClick();
        String link = "https://api.whatsapp.com/send?phone=777123456";
        assertEquals(link, ((TextView) tools.findViewById(R.id.resultLabel)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) tools.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The history row copies its link again.
        clipboard.setText("");
        clickHistoryRow(tools);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ الرابط  بنجاح", ShadowToast.getTextOfLatestToast());
    }

    static String tapCopies(Numbers_interest screen, int row) {
        ListView list = screen.findViewById(R.id.list_view);
        shadowOf(list).populateItems();
        // The index refers to the rows currently in the adapter, so after filtering it counts
        // within the filtered list.
        shadowOf(list).performItemClick(row);
        assertEquals("تم النسخ بنجاح", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void directoriesFilterAndCopy() {
        // Landline codes: a fixed list without search.
        Numbers_interest codes = Robolectric.buildActivity(Numbers_interest.class, route("3043")).setup().get();
        assertEquals("مفاتيح المحافظات", codes.getTitle().toString());
        assertEquals(View.GONE, codes.findViewById(R.id.header).getVisibility());
        assertEquals(23, ((ListView) codes.findViewById(R.id.list_view)).getCount());
        // The row at index 1 copies its name and code joined by a space.
        assertEquals("عدن 02", tapCopies(codes, 1));

        // Help numbers: the search filters by name or number, and a tap copies the row shown.
        Numbers_interest help = Robolectric.buildActivity(Numbers_interest.class, route("3044")).setup().get();
        ListView list = help.findViewById(R.id.list_view);
        assertEquals(8, list.getCount());
        ((EditText) help.findViewById(R.id.search_box)).setText("191");
        idleUntil(() -> list.getCount() == 2);
        assertEquals("الدفاع المدني 191", tapCopies(help, 1));

        // The hotlines.
        Numbers_interest hotlines = Robolectric.buildActivity(Numbers_interest.class, route("3045")).setup().get();
        assertEquals("الخطوط الساخنة", hotlines.getTitle().toString());
        // The first hotline row copies its name and number.
        assertEquals("يمن موبايل 111", tapCopies(hotlines, 0));
    }
}
