// Stand-in for AndroidX RecyclerView.Adapter under its standard member names: bridges the list's
// calls on B0.L (a/c/e/f/g) to getItemCount/getItemViewType/onCreate/onBind/onViewRecycled.
package recycler;

import android.view.ViewGroup;

import B0.L;
import B0.m0_2;

public abstract class BaseAdapter<VH extends BaseViewHolder> extends L {

    @Override
    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public void onViewRecycled(VH holder) {
    }

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final int c(int position) {
        return getItemViewType(position);
    }

    @Override
    public final m0_2 f(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void e(m0_2 holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void g(m0_2 holder) {
        onViewRecycled((VH) holder);
    }
}
