// Stand-in for AndroidX core's NotificationCompat.BigTextStyle (obfuscated name F.p_2): d is the
// big text.
package F;

import android.app.Notification;

import notification.NotificationStyle;

public final class p_2 extends NotificationStyle {
    public CharSequence d;

    @Override
    protected Notification.Style toFrameworkStyle() {
        return new Notification.BigTextStyle().bigText(d);
    }
}
