// Stand-in for AndroidX core's NotificationCompat.BigPictureStyle (obfuscated name F.o_2): d is the
// picture (a bitmap IconCompat), b the summary text, shown when c is set.
package F;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

import notification.NotificationStyle;

public final class o_2 extends NotificationStyle {
    public IconCompat d;
    public CharSequence b;
    public boolean c;

    @Override
    protected Notification.Style toFrameworkStyle() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle();
        if (d != null && d.type == IconCompat.TYPE_BITMAP) style.bigPicture((Bitmap) d.b);
        if (c) style.setSummaryText(b);
        return style;
    }
}
