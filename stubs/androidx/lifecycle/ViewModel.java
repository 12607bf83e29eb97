// Stand-in for AndroidX lifecycle's ViewModel: a holder of screen state; onCleared is its owner's
// last call to it.
package androidx.lifecycle;

public abstract class ViewModel extends Y_2 {
    protected void onCleared() {
    }
}
