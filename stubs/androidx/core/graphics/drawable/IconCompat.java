// Stand-in for AndroidX core's IconCompat: an icon of a type (1 = bitmap) whose data is b.
package androidx.core.graphics.drawable;

public final class IconCompat {
    public static final int TYPE_BITMAP = 1;

    public final int type;
    public Object b;

    public IconCompat(int type) {
        this.type = type;
    }
}
