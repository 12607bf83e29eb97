/*
 * Sets up process-wide state when the application starts, then serves it to the rest of the app.
 * onCreate forces the AppCompat default night mode to 1 on every live delegate and pins the locale
 * list to "ar". It registers an activity tracker, initialises Firebase, creates the default
 * notification channel on API 26+, requests the messaging token and only then publishes itself as
 * the static instance. Other code reaches a lazily built Volley queue and an analytics handle
 * through that instance, and logAnalyticsEvent does nothing until initAnalytics has created the
 * handle.
 */
package com.pelvavo.khadamatal.utils;

import subscription.SubscribeResultListener;

import androidx.core.os.LocaleListCompat;

import language.LocaleHelper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pelvavo.khadamatal.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.heartbeatinfo.b_2;
import com.google.firebase.messaging.FirebaseMessaging;

import token.OnTokenListener;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;

import api.ActivityTracker;
import app.api.ApiUrls;
import app.collections.CollectionIterator;

public class AppController extends Application {
    /**
     * Assigned only near the end of onCreate, so getInstance returns null to anything running
     * before that point.
     */
    public static AppController instance;
    /**
     * Called from the messaging service whenever a new token arrives; the subscription result goes
     * to SubscribeResultListener.
     */
    public static void subscribeToAllTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("khadmatyemen_all")
                .addOnCompleteListener(new SubscribeResultListener(25));
    }
    /**
     * Built on the first addToRequestQueue call rather than in onCreate, so it stays null until a
     * request is queued.
     */
    public RequestQueue requestQueue;
    /**
     * Stays null unless initAnalytics ran while ApiUrls.enabled was true.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public static synchronized AppController getInstance() {
        return instance;
    }
    /**
     * Gives every request the same tag, so Volley can cancel them all as one group; the queue is
     * built on the application context the first time a request is added.
     */
    public final void addToRequestQueue(Request request) {
        request.setTag("AppController");
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    public int latestVersionCode = 0;

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped by LocaleHelper before the Application receives it, so the
        // application context is the wrapped one.
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    /**
     * Synchronized and idempotent: once the handle exists, later calls return at once. With the
     * flag false the field stays null, so a later call can still create the handle.
     */
    public final synchronized void initAnalytics() {
        if (this.firebaseAnalytics != null)
            return;
        if (ApiUrls.enabled) {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
    }

    public final void logAnalyticsEvent(String action, String label) {
        if (this.firebaseAnalytics == null || !ApiUrls.enabled)
            return;

        // Both arguments must be non-null because replaceAll is called on them; characters outside
        // A-Z, a-z, 0-9 and underscore are stripped, e.g. "add to fav!" becomes "addtofav".
        Bundle bundle = new Bundle();
        String category = "FAVORITES".replaceAll("[^A-Za-z0-9_]", "");
        action = action.replaceAll("[^A-Za-z0-9_]", "");
        label = label.replaceAll("[^A-Za-z0-9_]", "");
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        this.firebaseAnalytics.logEvent("EVENT", bundle);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Switch the default night mode to 1 and re-apply it on every live delegate
        if (AppCompatDelegate.sDefaultNightMode != 1) {
            AppCompatDelegate.sDefaultNightMode = 1;
            // The lock keeps the delegate list from changing during the walk; entries are weak
            // references, and those whose activity was collected yield null and are skipped.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                CollectionIterator iterator = new CollectionIterator(AppCompatDelegate.sActivityDelegates);
                while (iterator.hasNext()) {
                    AppCompatDelegate activeDelegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (activeDelegate != null) {
                        ((AppCompatDelegateImpl) activeDelegate).applyDayNight(true, true);
                    }
                }
            }
        }
        // Overrides the device locale for AppCompat activities with the single language tag "ar".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ar"));
        // Registered before any activity starts, so the tracker sees every activity's lifecycle.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        FirebaseApp.initializeApp(this);
        // Notification channels exist only from API 26. The id comes from the same string resource
        // the messaging service uses when posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            NotificationChannel defaultChannel = b_2.u(channelId);
            b_2.i(defaultChannel);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null)
                manager.createNotificationChannel(defaultChannel);
        }
        // Requests the current registration token and hands the result to OnTokenListener.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnTokenListener(19));
        instance = this;
        // Any exception from analytics setup is swallowed so app start continues;
        // firebaseAnalytics then stays null and events are dropped.
        try {
            initAnalytics();
        } catch (Exception ignored) {
        }
    }
}
