// Stand-in for AndroidX core's NotificationCompat.Style: the base of the big-text (F.p_2) and
// big-picture (F.o_2) styles; each gives the framework style it stands for.
package notification;

import android.app.Notification;

public abstract class NotificationStyle {
    protected abstract Notification.Style toFrameworkStyle();
}
