// Stand-in for a holder of API 26 notification-channel helpers (b_2): build a channel (u, e) and
// switch on its lights (t), vibration (v) and badge (w). h and i have no visible effect in their
// callers and do nothing.
package com.google.firebase.heartbeatinfo;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class b_2 {
    private b_2() {
    }

    public static void h() {
    }

    public static void i(NotificationChannel channel) {
    }

    public static NotificationChannel u(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel e(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void t(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void v(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void w(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
