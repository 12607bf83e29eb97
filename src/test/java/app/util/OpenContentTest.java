/*
 * Checks AppUtils.openContent case by case. Each call builds a bare ContentModel with an id, a
 * type and a URL derived from the id, opens it from the home screen and reads back the intent the
 * home screen started. Screens are told apart by the started component's class and the content_id
 * extra. The server's content_viewed count for 1001 shows that views are reported.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Intent;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottomTest;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;
import com.pelvavo.khadamatal.features.rates.ListCurrency;
import com.pelvavo.khadamatal.models.ContentModel;
import org.junit.Test;

/** AppUtils.openContent sends each content type to its screen and counts the view on the server. */
public class OpenContentTest extends AppTest {

    /**
     * Returns the next started intent, or null when the type started nothing, as the unknown type
     * 99 shows.
     */
    static Intent open(HomeBottom home, String id, String type) {
        ContentModel model = new ContentModel();
        model.content_id = id;
        model.content_type_id = type;
        model.content_url = "https://example.org/c" + id;
        AppUtils.openContent(home, model);
        return HomeBottomTest.next(home);
    }

    /**
     * Reads content_viewed straight from the server's data; get() throws if the id is missing.
     */
    static long viewed(String id) {
        return server.data().getAsJsonArray("contents").asList().stream().map(c -> c.getAsJsonObject())
                .filter(c -> c.get("content_id").getAsString().equals(id)).findFirst().get().get("content_viewed").getAsLong();
    }

    static void assertScreen(Class<?> screen, String id, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("content_id"));
    }

    @Test
    public void everyTypeOpensItsScreen() {
        HomeBottom home = HomeBottomTest.startHome(new Intent());
        long viewed = viewed("1001");
        assertScreen(Show_Bundle.class, "1001", open(home, "1001", "13"));
        assertScreen(Show_Bundle.class, "1006", open(home, "1006", "23"));
        // All eight types share the detail screen. The id stays 1501 throughout, so only the type
        // varies.
        for (String type : new String[]{"16", "17", "19", "20", "26", "27", "28", "30"}) {
            assertScreen(ActivityContentDetail.class, "1501", open(home, "1501", type));
        }
        Intent web = open(home, "2101", "21");
        assertScreen(ShowWebViewContentActivity.class, "2101", web);
        assertEquals("https://example.org/c2101", web.getStringExtra("content_url"));
        // Types 22 and 25 start no screen of the app, only a plain VIEW of the content URL.
        for (String type : new String[]{"22", "25"}) {
            Intent view = open(home, "2201", type);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://example.org/c2201", view.getDataString());
        }
        assertEquals(ListCurrency.class.getName(), open(home, "1401", "24").getComponent().getClassName());
        assertNull(open(home, "1001", "99"));

        // Type 15: a stored tool with a NewTools panel opens it by its id; other ids the detail screen.
        for (String tool : new String[]{"815", "817", "819", "3031", "3037"}) {
            assertScreen(NewTools.class, tool, open(home, tool, "15"));
        }
        assertScreen(ActivityContentDetail.class, "777777", open(home, "777777", "15"));

        // 1001 is opened twice above, with types 13 and 99, so its count must rise by at least
        // two. The server is updated from another thread, hence the wait.
        idleUntil(() -> viewed("1001") >= viewed + 2); // each open is counted on the server
    }
}
