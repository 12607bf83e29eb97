// Stand-in for AndroidX core's IconCompat: an icon of a type (TYPE_BITMAP) whose data is mObj1.
package androidx.core.graphics.drawable;

public final class IconCompat {
    public static final int TYPE_BITMAP = 1;

    public final int mType;
    public Object mObj1;

    public IconCompat(int type) {
        this.mType = type;
    }
}
