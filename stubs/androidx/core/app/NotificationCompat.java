// Stand-in for AndroidX core's NotificationCompat: its Builder takes the caller's fields and the raw
// notification (small icon, defaults, flags, when, sound, vibration); build() makes the framework
// Notification through android.app.Notification.Builder. The big-text and big-picture styles each
// give the framework style they stand for.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Builder.build() copies only the fields this stub holds onto a framework builder, and ignores
 * whatever else a NotificationCompat builder would carry.
 */
public class NotificationCompat {
    private NotificationCompat() {
    }

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public int mPriority;
        private final Context context;
        private final String channelId;
        private boolean autoCancel;
        private Bitmap largeIcon;
        private Style style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /** Texts longer than 5120 chars are cut there. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            return text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            this.largeIcon = icon;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            Notification raw = mNotification;
            Notification.Builder b = new Notification.Builder(context, channelId)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setPriority(mPriority)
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

        /** The builder's AudioAttributes.Builder steps, as static calls. */
        public static final class Api21Impl {
            private Api21Impl() {
            }

            public static AudioAttributes.Builder createBuilder() {
                return new AudioAttributes.Builder();
            }

            public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
                return builder.setContentType(contentType);
            }

            public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
                return builder.setUsage(usage);
            }

            public static AudioAttributes build(AudioAttributes.Builder builder) {
                return builder.build();
            }
        }
    }

    /** A notification style; mSummaryText is shown when mSummaryTextSet is set. */
    public abstract static class Style {
        public CharSequence mSummaryText;
        public boolean mSummaryTextSet;

        protected abstract Notification.Style toFrameworkStyle();
    }

    public static class BigTextStyle extends Style {
        public CharSequence mBigText;

        @Override
        protected Notification.Style toFrameworkStyle() {
            // The summary text is dropped here even when mSummaryTextSet is set, unlike the
            // library's BigTextStyle, which passes it on.
            return new Notification.BigTextStyle().bigText(mBigText);
        }
    }

    /** mPictureIcon is the picture (a bitmap IconCompat). */
    public static class BigPictureStyle extends Style {
        public IconCompat mPictureIcon;

        @Override
        protected Notification.Style toFrameworkStyle() {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle();
            // Only a bitmap icon gives a picture here, and other icon types leave it empty.
            if (mPictureIcon != null && mPictureIcon.mType == IconCompat.TYPE_BITMAP) style.bigPicture((Bitmap) mPictureIcon.mObj1);
            if (mSummaryTextSet) style.setSummaryText(mSummaryText);
            return style;
        }
    }
}
