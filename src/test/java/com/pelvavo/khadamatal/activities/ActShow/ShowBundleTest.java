/*
 * Drives the Show_Bundle package page and its USSD activation through Robolectric, with the Device
 * shadow in place of TelephonyManager. Device only records each sendUssdRequest, so no reply
 * arrives until a test posts one onto the handler the app passed. setUp clears UssdHelper's static
 * flags and the recorded request before each test and installs a dialer. open sets the CALL_PHONE
 * grant, stores the contents and builds the page. The tests then check the dialogs, the dialer
 * fallback, the 45-second timeout, the permission hand-off, and the history kept in the
 * ussd_activation_history preferences.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.api.UssdHelper;
import app.database.AppDatabaseHelper;

/** Service package page (Show_Bundle) and its USSD activation, with the device's telephony played by {@link Device}. */
@Config(shadows = ShowBundleTest.Device.class)
public class ShowBundleTest extends AppTest {

    /** The device's side of TelephonyManager: keeps the last USSD request so a test can answer it. */
    @Implements(TelephonyManager.class)
    public static class Device extends ShadowTelephonyManager {
        /**
         * These are static so the tests can reach them without a handle on the shadow instance.
         * setUp clears code and callback, while handler keeps its last value until the next
         * request replaces it.
         */
        static String code;
        static TelephonyManager.UssdResponseCallback callback;
        static Handler handler;

        @Implementation
        protected void sendUssdRequest(String ussd, TelephonyManager.UssdResponseCallback cb, Handler h) {
            // Nothing is sent. The callback and handler are kept so answer, or a direct
            // onReceiveUssdResponseFailed call, can play the network's reply later.
            code = ussd;
            callback = cb;
            handler = h;
        }
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // UssdHelper's flags are static and outlive a test. If they were not reset, a leftover
        // inProgress could block activation, or a parked request from an earlier test could run.
        UssdHelper.inProgress = false;
        UssdHelper.pendingPermission = null;
        Device.code = null;
        Device.callback = null;
        installDialer(app);
    }

    /** A dialer app on the device, so ACTION_DIAL resolves. */
    static void installDialer(Application app) {
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(dialer);
        // A startActivity with an implicit intent resolves only to filters that list
        // CATEGORY_DEFAULT. The tel scheme matches the dial data, for example tel:*150*10%23.
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        pm.addIntentFilterForActivity(dialer, filter);
    }

    /** Puts the server's contents into the local database, as the sync does. */
    static void storeContents() {
        ArrayList<ContentEntity> list = new ArrayList<>();
        // server is supplied by AppTest. Each element of its contents array becomes one
        // ContentEntity, and all of them are saved in a single call.
        for (JsonElement e : server.data().getAsJsonArray("contents")) {
            list.add(new Gson().fromJson(e, ContentEntity.class));
        }
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).saveContents(list);
    }

    Show_Bundle open(String id, boolean callPermission) {
        // The grant is set before the activity is built, because the page's permission check runs
        // against this state.
        if (callPermission) shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        else shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        storeContents();
        Intent intent = new Intent(app, Show_Bundle.class).putExtra("content_id", id);
        // setup takes the activity through create, start and resume, so its views are bound when
        // the test touches them.
        return Robolectric.buildActivity(Show_Bundle.class, intent).setup().get();
    }

    /** Taps the activation button and confirms the code in openAction's dialog. */
    void activate(Show_Bundle page) {
        page.firstButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog must show the code before it is accepted. Pressing its positive
        // button is what starts the request.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("*150*10#"));
        click(confirm, AlertDialog.BUTTON_POSITIVE);
    }

    /** Presses a dialog button (delivered through the main looper). */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The dialog's click handling is delivered as a main-looper message, so the looper is
        // idled before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject newestEntry(Application app) throws Exception {
        // The entries are read from a JSON array string, with "[]" as the default when nothing is
        // stored. Index 0 is treated as the newest entry, and getJSONObject throws JSONException
        // when the array is empty.
        JSONArray entries = new JSONArray(app.getSharedPreferences("ussd_activation_history", 0).getString("entries", "[]"));
        return entries.getJSONObject(0);
    }

    void answer(String reply) {
        // The reply is posted on the handler the app supplied and echoes the recorded code back.
        // The TelephonyManager argument is null. Idling the main looper then runs it, which
        // assumes that handler is on the main looper.
        Device.handler.post(() -> Device.callback.onReceiveUssdResponse(null, Device.code, reply));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageShowsThePackageAndActivationShowsTheReplyAndLogsIt() throws Exception {
        Show_Bundle page = open("1001", true);
        assertEquals("10 جيجابايت", page.line1Text.getText().toString());
        activate(page);
        assertEquals("*150*10#", Device.code);
        // A ProgressDialog is showing while the request waits for its reply.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
        answer("تم الاشتراك في الباقة");
        AlertDialog reply = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(reply).getMessage().toString().contains("تم الاشتراك في الباقة"));
        JSONObject entry = newestEntry(app);
        assertEquals("باقة فورجي الشهرية 10 جيجا", entry.getString("title"));
        assertTrue(entry.getBoolean("success"));
        assertFalse(UssdHelper.inProgress);
    }

    @Test
    public void layoutOnePackagesSendTheirOwnCodeAndACancelLogsNothing() {
        Show_Bundle page = open("1002", true);
        page.firstButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Package 1002 puts its own code on the dialog's last line. Cancelling then sends nothing
        // and leaves the history at "[]".
        assertTrue(shadowOf(confirm).getMessage().toString().endsWith("\n*150*7#"));
        click(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertNull(Device.code);
        assertEquals("[]", app.getSharedPreferences("ussd_activation_history", 0).getString("entries", "[]"));
        for (JsonElement e : server.data().getAsJsonArray("contents")) {
            com.google.gson.JsonObject c = e.getAsJsonObject();
            // For every server content with type_lay 1, its act_code must equal its e1, compared
            // as JSON elements.
            if (c.has("type_lay") && c.get("type_lay").getAsInt() == 1) assertEquals(c.get("act_code"), c.get("e1"));
        }
    }

    @Test
    public void menuReplyAndFailureOfferTheDialer() throws Exception {
        Show_Bundle page = open("1001", true);
        activate(page);
        // A reply that reads as a numbered menu leads to a dialog whose positive button opens the
        // dialer. In the dialed number, # is encoded as %23.
        answer("اختر:\n1. رصيد\n2. باقات");
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*150*10%23", dial.getDataString());
        // Failure: the dialer is offered, and dialing is logged as done.
        activate(page);
        // The failure callback with code -1 is logged at once with success false. Dialing from the
        // offer that follows turns the same newest entry to success true.
        Device.handler.post(() -> Device.callback.onReceiveUssdResponseFailed(null, Device.code, -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newestEntry(app).getBoolean("success"));
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("tel:*150*10%23", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(newestEntry(app).getBoolean("success"));
    }

    @Test
    public void noAnswerTimesOutAfter45Seconds() {
        Show_Bundle page = open("1001", true);
        activate(page);
        // At 44 seconds the request is still in progress. The extra second reaches 45, the timeout
        // fires, inProgress is cleared and the generic failure offer appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertTrue(UssdHelper.inProgress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UssdHelper.inProgress);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.ussd_failed_generic), shadowOf(offer).getMessage().toString());
        // A late answer no longer acts.
        answer("late");
        // The comparison is by reference: the late answer must not show another dialog.
        assertTrue(offer == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void permissionAnswerRunsOrDropsThePendingActivation() {
        Show_Bundle page = open("1001", false);
        // Without CALL_PHONE, activation sends nothing. It parks the request in pendingPermission
        // and asks for the permission.
        activate(page);
        assertNull(Device.code);
        assertNotNull(UssdHelper.pendingPermission);
        // Denied: the parked request is dropped and the dialer offered.
        grantAnswer(page, PackageManager.PERMISSION_DENIED);
        assertNull(UssdHelper.pendingPermission);
        assertEquals(page.getString(R.string.ussd_failed_generic),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Granted: the parked request runs.
        activate(page);
        // The shadow grant is set as well, so the page's own permission check passes when the
        // parked request runs.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        grantAnswer(page, PackageManager.PERMISSION_GRANTED);
        assertNull(UssdHelper.pendingPermission);
        assertEquals("*150*10#", Device.code);
    }

    /** The system's permission dialog answering the request with code 47201. */
    static void grantAnswer(Show_Bundle page, int result) {
        // The permission request shows up as a started-for-result intent. receiveResult hands the
        // answer back against that intent, and the two extras carry the permission names and their
        // results in the same order.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(request);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CALL_PHONE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(page).receiveResult(request.intent, android.app.Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void transferBuildsItsCodeFromPhoneAmountAndSerial() {
        Show_Bundle page = open("1102", false);
        page.phoneInput.setText("777123456");
        page.nameInput.setText("500");
        page.firstButton.performClick();
        // With phoneInput and nameInput filled but noteInput empty, no code can be built, so a
        // toast appears and no dialog.
        assertEquals(page.getString(R.string.code_unsupported), ShadowToast.getTextOfLatestToast());
        page.noteInput.setText("1234");
        page.firstButton.performClick();
        // The code is built as *141*, then noteInput (1234), *, phoneInput (777123456), *,
        // nameInput (500) and #.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith("*141*1234*777123456*500#"));
    }

    @Test
    public void reportDialogSendsTheChosenReason() {
        Show_Bundle page = open("1002", false);
        // favoriteButton opens the report dialog. Pressing OK with no reason chosen only shows the
        // choose-reason toast.
        page.favoriteButton.performClick();
        // No reason: a toast asks for one.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(page.getString(R.string.report_choose_reason), ShadowToast.getTextOfLatestToast());
        page.favoriteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.rb_other).performClick();
        // Choosing rb_other reveals the free-text field whose text becomes report_text.
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.other).getVisibility());
        ((TextView) dialog.findViewById(R.id.other_edit)).setText("الكود لا يعمل");
        // The count is taken before sending, so the new report is the one at index before.
        int before = server.reports().size();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast(page.getString(R.string.report_sending)));
        // The report is sent asynchronously, so the test waits until the server has recorded it
        // and then until the sent toast appears.
        idleUntil(() -> server.reports().size() > before);
        assertEquals("1002", server.reports().get(before).get("content_id").getAsString());
        assertEquals("الكود لا يعمل", server.reports().get(before).get("report_text").getAsString());
        idleUntil(() -> page.getString(R.string.report_sent).equals(ShadowToast.getTextOfLatestToast()));
    }
}
