// Stand-in for AndroidX lifecycle's LiveData: holds the latest value and hands it to its observers
// on the main thread; an observer added after a value gets the current one. The owner is the
// activity whose destruction ends the observation.
package androidx.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private static Handler main;

    /** One registration; version is the last value it was given. */
    private static final class Entry<T> {
        final Activity owner;
        final Observer<? super T> observer;
        int version;

        Entry(Activity owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    private final List<Entry<T>> entries = new ArrayList<>();
    private T value;
    private int version; // 0 = no value yet

    /** Main thread. An observer already registered (equals) is not added twice. */
    public void observe(Activity owner, Observer<? super T> observer) {
        for (Entry<T> e : entries) {
            if (e.observer.equals(observer)) return;
        }
        Entry<T> entry = new Entry<>(owner, observer);
        entries.add(entry);
        if (version > 0) mainHandler().post(() -> deliver(entry));
    }

    /** Any thread: the value is set on the main thread, in posting order. */
    protected void postValue(T newValue) {
        mainHandler().post(() -> setValue(newValue));
    }

    /** Main thread. */
    protected void setValue(T newValue) {
        value = newValue;
        version++;
        for (Entry<T> e : new ArrayList<>(entries)) deliver(e);
    }

    private void deliver(Entry<T> e) {
        if (e.owner != null && e.owner.isDestroyed()) {
            entries.remove(e);
            return;
        }
        if (e.version >= version || !entries.contains(e)) return;
        e.version = version;
        e.observer.onChanged(value);
    }

    private static synchronized Handler mainHandler() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }
}
