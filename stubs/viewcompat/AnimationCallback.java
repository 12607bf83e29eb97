// Stand-in for AndroidX core's ViewPropertyAnimatorListener: a() end, b() cancel, c() start.
package viewcompat;

public interface AnimationCallback {
    void a();

    void b();

    void c();
}
