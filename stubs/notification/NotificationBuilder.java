// Stand-in for AndroidX core's NotificationCompat.Builder: the caller fills its fields and the raw
// notification (small icon, defaults, flags, when, sound, vibration); build() makes the framework
// Notification through android.app.Notification.Builder.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class NotificationBuilder {
    private static final int MAX_TEXT = 5 * 1024;

    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    private final Context context;
    private final String channelId;
    private boolean autoCancel;
    private Bitmap largeIcon;
    private NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts longer than 5120 chars are cut there. */
    public static CharSequence limitText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT) return text.subSequence(0, MAX_TEXT);
        return text;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    public NotificationBuilder setStyle(NotificationStyle style) {
        this.style = style;
        return this;
    }

    public Notification build() {
        Notification raw = notification;
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setAutoCancel(autoCancel)
                .setWhen(raw.when);
        if (raw.icon != 0) b.setSmallIcon(raw.icon);
        if (largeIcon != null) b.setLargeIcon(largeIcon);
        if (style != null) b.setStyle(style.toFrameworkStyle());
        Notification n = b.build();
        n.defaults = raw.defaults;
        n.flags |= raw.flags;
        n.sound = raw.sound;
        n.audioStreamType = raw.audioStreamType;
        n.audioAttributes = raw.audioAttributes;
        n.vibrate = raw.vibrate;
        return n;
    }
}
