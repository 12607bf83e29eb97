/*
 * Turns the data part of each incoming push into a local notification, and re-subscribes to the
 * shared topic whenever the token changes. onMessageReceived resolves title, body, image, link and
 * content id from the payload with firstNonEmpty fallbacks. It then builds a PendingIntent that
 * opens HomeBottom in a fresh task carrying those values, and fills a NotificationCompat builder
 * with sound, vibration and big-text style. On API 26+ it also creates the channel. When an image
 * URL is present, it downloads the bitmap and, if decoding succeeds, switches to a big-picture
 * style before posting.
 */
package com.pelvavo.khadamatal.utils;

import androidx.core.app.NotificationCompat;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.google.firebase.heartbeatinfo.b_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class MyFirebaseMessageService extends FirebaseMessagingService {

    /** Returns the first non-empty, non-"null" string. */
    public static String firstNonEmpty(String... candidates) {
        for (String s : candidates) {
            if (s != null && !s.trim().isEmpty() && !"null".equalsIgnoreCase(s.trim())) {
                return s;
            }
        }
        return "";
    }

    @Override
    public final void onNewToken(@NonNull String token) {
        // The token is passed only to super. The device is then re-subscribed to the shared topic
        // through AppController.
        super.onNewToken(token);
        Log.d("FcmMessageService", "onNewToken");
        AppController.subscribeToAllTopic();
    }

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The notification is built from the data payload only.
        Map<String, String> data = remoteMessage.getData();
        // A message with no data fields produces no notification at all.
        if (data == null || data.isEmpty()) return;
        Log.d("FcmMessageService", "data=" + data);

        // Falls back to the app name when the title is missing, blank or the text "null".
        String title = firstNonEmpty(
                data.get("title"),
                getString(R.string.app_name));
        // "message" is preferred over "body"; with neither present, the body is empty.
        String body = firstNonEmpty(data.get("message"), data.get("body"), "");
        // image fields the server may send
        String image = firstNonEmpty(
                data.get("image"), data.get("big_picture"), data.get("big_image"), "");
        // Only null becomes empty here; unlike the other fields, a blank or "null" link passes
        // through unchanged.
        String link = data.get("link") != null ? data.get("link") : "";
        String id_string = data.get("content_id");

        // The id is trimmed and parsed; a missing, "null" or unparseable value leaves 0, e.g. " 42
        // " gives 42 and "abc" gives 0.
        long id_long = 0;
        if (!TextUtils.isEmpty(id_string) && !"null".equalsIgnoreCase(id_string)) {
            try {
                id_long = Long.parseLong(id_string.trim());
            } catch (NumberFormatException ignored) {
                id_long = 0;
            }
        }

        Intent intent = new Intent(this, HomeBottom.class);
        intent.putExtra("content_id", id_long);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        // NEW_TASK together with CLEAR_TASK discards the existing task, so HomeBottom starts as
        // the root of a new task with these extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is the content id when positive, otherwise the current time, narrowed
        // to int by keeping its low 32 bits. FLAG_UPDATE_CURRENT replaces the extras of a matching
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity((this), (int) (id_long > 0 ? id_long : System.currentTimeMillis()), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        // Fields set directly on this Notification are carried into the builder's build() below.
        Notification notification = builder.mNotification;
        builder.setAutoCancel(true);
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.when = System.currentTimeMillis();
        notification.icon = R.drawable.ic_logo_white_24dp;
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_white_24dp));
        // limitCharSequenceLength caps each text at the library's maximum length before storing
        // it.
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(body);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.mBigText = NotificationCompat.Builder.limitCharSequenceLength(body);
        builder.setStyle(bigTextStyle);
        builder.mContentIntent = pendingIntent;
        builder.mPriority = Notification.PRIORITY_HIGH;
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = NotificationCompat.Builder.Api21Impl.build(
                NotificationCompat.Builder.Api21Impl.setUsage(
                        NotificationCompat.Builder.Api21Impl.setContentType(NotificationCompat.Builder.Api21Impl.createBuilder(),
                                AudioAttributes.CONTENT_TYPE_SONIFICATION),
                        AudioAttributes.USAGE_NOTIFICATION));
        // Vibration pattern in milliseconds: a 100 ms delay, then alternating 200 on, 300 off and
        // 400 on.
        notification.vibrate = new long[]{100, 200, 300, 400};

        // From API 26, the channel created here, under the same id as the builder, governs how the
        // notification alerts, and it is created again on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null)
        {
            b_2.h();
            NotificationChannel notificationChannel = b_2.e(channelId, getString(R.string.app_name));
            b_2.t(notificationChannel);
            b_2.v(notificationChannel);
            // No delay, then 1000 ms on, 500 ms off and 1000 ms on.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            b_2.w(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Big picture style only when the payload carries an image URL.
        if (!TextUtils.isEmpty(image)) {
            Bitmap picture;
            // Downloads on the current thread with 15-second connect and read timeouts. Any
            // IOException, including a malformed URL, leaves picture null.
            try {
                URLConnection conn = (HttpURLConnection) new URL(image).openConnection();
                conn.setDoInput(true);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.connect();
                try (java.io.InputStream in = conn.getInputStream()) {
                    picture = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                Log.e("FcmMessageService", "fetchBitmap failed", e);
                picture = null;
            }
            // A null bitmap, whether from a failed download or undecodable data, keeps the
            // big-text style set earlier.
            if (picture != null) {
                NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                // The icon is filled in directly with the bitmap, and the body is reused as the
                // summary shown with the picture.
                IconCompat icon = new IconCompat(IconCompat.TYPE_BITMAP);
                icon.mObj1 = picture;
                pictureStyle.mPictureIcon = icon;
                pictureStyle.mSummaryText = NotificationCompat.Builder.limitCharSequenceLength(body);
                pictureStyle.mSummaryTextSet = true;
                // setStyle replaces the big-text style, so only one style is attached.
                builder.setStyle(pictureStyle);
            }
        }

        if (notificationManager != null) {
            // Uses the same id rule as the PendingIntent, so a later message with the same
            // positive content id replaces this notification rather than adding another.
            notificationManager.notify((int) (id_long > 0 ? id_long : System.currentTimeMillis()), builder.build());
        }
    }
}
