// Stand-in for AndroidX lifecycle's Observer: receives each value a LiveData publishes.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
