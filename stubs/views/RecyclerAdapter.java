// Stand-in for AndroidX RecyclerView.Adapter (another name of recycler.BaseAdapter, rows typed views.BaseViewHolder).
package views;

public abstract class RecyclerAdapter extends recycler.BaseAdapter<BaseViewHolder> {
}
