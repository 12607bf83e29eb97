package com.pelvavo.khadamatal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvavo.khadamatal.AppTest;
import com.pelvavo.khadamatal.R;

import com.pelvavo.khadamatal.activities.ActMain.OnboardingActivity;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

public class AppControllerTest extends AppTest {

    @Test
    @Config(qualifiers = "night")
    public void processStartSetsLocaleDayModeChannelTokenAndAnalytics() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());

        // Arabic and day mode on the screens although the device is English and in night mode
        // (the host resets the Application's own resources to the device's configuration).
        assertEquals("ar", Locale.getDefault().getLanguage());
        Configuration screen = Robolectric.buildActivity(OnboardingActivity.class).setup().get()
                .getResources().getConfiguration();
        assertEquals("ar", screen.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, screen.getLayoutDirection());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, screen.uiMode & Configuration.UI_MODE_NIGHT_MASK);

        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel(app.getString(R.string.default_notification_channel_id));
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());

        // The stand-in handed out a token and the app's listener received it.
        assertTrue(ShadowLog.getLogsForTag("FCM").stream().anyMatch(l -> l.msg.startsWith("Token: ")));
        // A new token (the host calls the app's messaging service) subscribes the app-wide topic.
        FirebaseMessaging.getInstance().topics.clear();
        Robolectric.buildService(MyFirebaseMessageService.class).create().get().onNewToken("t2");
        assertTrue(FirebaseMessaging.getInstance().topics.contains("khadmatyemen_all"));

        // Analytics: one event, with every character outside [A-Za-z0-9_] removed.
        assertNotNull(app.firebaseAnalytics);
        app.logAnalyticsEvent("add item!", "عنوان 12_x");
        Pair<String, Bundle> event = app.firebaseAnalytics.events.get(app.firebaseAnalytics.events.size() - 1);
        assertEquals("EVENT", event.first);
        assertEquals("FAVORITES", event.second.getString("category"));
        assertEquals("additem", event.second.getString("action"));
        assertEquals("12_x", event.second.getString("label"));
    }
}
