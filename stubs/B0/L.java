// Stand-in for AndroidX RecyclerView.Adapter (obfuscated name B0.L): the list asks it for rows through
// a() (count), c() (view type), f() (create holder), e() (bind), g() (recycled); d() re-populates.
package B0;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class L {
    /** The lists showing this adapter; {@code notifier} is the same object. */
    public final Observers a = new Observers();
    public final Observers notifier = a;
    /** Has stable ids (kept, not used by the stand-in list). */
    public boolean b;

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void e(m0_2 holder, int position);

    public abstract m0_2 f(ViewGroup parent, int viewType);

    public void g(m0_2 holder) {
    }

    /** notifyDataSetChanged. */
    public final void d() {
        a.changed();
    }

    public final void notifyChanged() {
        d();
    }

    public final void notifyDataSetChanged() {
        d();
    }

    public final void refresh() {
        d();
    }

    public int getItemCount() {
        return a();
    }

    /** A list showing the adapter. */
    public interface Observer {
        void onChanged();
    }

    /** The lists observing an adapter; every change re-populates them. */
    public static final class Observers {
        final ArrayList<Observer> lists = new ArrayList<>();

        /** hasObservers. */
        public boolean a() {
            return !lists.isEmpty();
        }

        public void notifyRemoved(int position) {
            changed();
        }

        public void notifyRangeInserted(int start, int count) {
            changed();
        }

        void changed() {
            for (Observer o : new ArrayList<>(lists)) o.onChanged();
        }

        public void register(Observer o) {
            if (!lists.contains(o)) lists.add(o);
        }

        public void unregister(Observer o) {
            lists.remove(o);
        }
    }
}
