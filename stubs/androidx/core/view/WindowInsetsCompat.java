// Stand-in for AndroidX core's WindowInsetsCompat: a type only.
package androidx.core.view;

public class WindowInsetsCompat {
}
