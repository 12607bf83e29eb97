// Stand-in for AndroidX lifecycle's ViewModel under its obfuscated name: the type a view-model
// factory (a0_2) hands back. ViewModel is the class apps extend; it is one of these.
package androidx.lifecycle;

public abstract class Y_2 {
}
