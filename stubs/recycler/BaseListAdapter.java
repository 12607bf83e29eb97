// Stand-in for AndroidX RecyclerView.Adapter (another name of recycler.BaseAdapter).
package recycler;

public abstract class BaseListAdapter extends BaseAdapter<BaseViewHolder> {
}
