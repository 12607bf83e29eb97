/*
 * Feeds data messages straight to MyFirebaseMessageService.onMessageReceived and reads the posted
 * notifications from Robolectric's notification manager. A message with title, body, picture URL
 * and content id posts a big-picture notification on the default channel. A message without a
 * picture, or whose picture cannot be fetched, gets the big-text style, with the app name as title
 * when none is given. tap follows a notification's content intent into a new HomeBottom and
 * returns what that activity started next. An empty message posts nothing, and a new token
 * subscribes the app-wide topic.
 */
package com.pelvavo.khadamatal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push notifications: a data message as the messaging host hands it to the app's service. */
public class MyFirebaseMessageServiceTest extends AppTest {

    /**
     * The test checks both the notification's channel and the channel registered under this id.
     */
    private static final String CHANNEL = "khadamat_default_channel";

    private static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /** Taps the notification: the home screen starts with its intent and tells what it opened next. */
    private static Intent tap(Notification n) {
        // The PendingIntent's saved intent is what the system would launch when the notification
        // is tapped.
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeBottom.class.getName(), opened.getComponent().getClassName());
        // CLEAR_TASK makes the tap start a fresh home task rather than stack onto an existing one.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeBottom home = Robolectric.buildActivity(HomeBottom.class, opened).setup().get();
        // The home activity passes the notification's extras on by starting another screen, and
        // that started intent is returned.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void dataMessageWithPictureOpensTheContent() {
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("title", "عرض جديد", "body", "تفاصيل العرض",
                "image", server.baseUrl() + "assets/upload/content/offer.png", "content_id", "4242")));

        // The notification is posted under the content id as its id, 4242 here.
        Notification n = notifications().getNotification(4242);
        assertNotNull(n);
        assertEquals(CHANNEL, n.getChannelId());
        assertNotNull(manager().getNotificationChannel(CHANNEL));
        assertEquals("عرض جديد", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("تفاصيل العرض", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_logo_white_24dp, n.getSmallIcon().getResId());
        // The server's 32x32 PNG became the big picture.
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        Object picture = n.extras.get(Notification.EXTRA_PICTURE);
        // The picture is stored either as a Bitmap or as an Icon wrapping one, depending on the
        // platform level, so both keys are read.
        if (picture == null) picture = ((Icon) n.extras.get(Notification.EXTRA_PICTURE_ICON)).getBitmap();
        assertEquals(32, ((Bitmap) picture).getWidth());

        // Not in the local database: the detail screen loads it by id.
        Intent next = tap(n);
        assertEquals(ActivityContentDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("4242", next.getStringExtra("content_id"));
    }

    @Test
    public void linkMessageWithoutPictureGetsTheBigText() {
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        String link = server.baseUrl() + "page.html";
        // A content_id of the string "null" counts as no content id.
        service.onMessageReceived(new RemoteMessage(Map.of("message", "رسالة", "link", link, "content_id", "null")));

        assertEquals(1, notifications().size());
        Notification n = notifications().getAllNotifications().get(0);
        // No title: the app's name; no picture: the big text.
        assertEquals(service.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("رسالة", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // The tap carries the link for the home screen (no content id).
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(link, opened.getStringExtra("link"));
        // The -1 default shows that the extra is present with 0, not missing.
        assertEquals(0L, opened.getLongExtra("content_id", -1));

        // A picture that can't be fetched leaves the big text.
        service.onMessageReceived(new RemoteMessage(Map.of("message", "حدّث", "image", "http://127.0.0.1:1/none.png")));
        // Found by its text, because this is the second notification posted in the test.
        Notification unfetched = notifications().getAllNotifications().stream()
                .filter(x -> x.extras.getCharSequence(Notification.EXTRA_TEXT).toString().equals("حدّث")).findFirst().get();
        assertEquals(Notification.BigTextStyle.class.getName(), unfetched.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void emptyMessagePostsNothingAndANewTokenSubscribes() {
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        service.onMessageReceived(new RemoteMessage(Map.of()));
        assertEquals(0, notifications().size());

        // Topics are cleared first so only the subscription made by onNewToken can satisfy the
        // check.
        FirebaseMessaging.getInstance().topics.clear();
        service.onNewToken("token-2");
        assertTrue(FirebaseMessaging.getInstance().topics.contains("khadmatyemen_all"));
    }
}
