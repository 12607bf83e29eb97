// Stand-in for AndroidX lifecycle's ViewModel: a holder of screen state, the type a view-model factory
// hands back; onCleared is its owner's last call to it.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
