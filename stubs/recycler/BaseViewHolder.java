// Stand-in for AndroidX RecyclerView.ViewHolder under its standard member names (itemView, view type);
// the row holder itself is B0.m0_2.
package recycler;

import android.view.View;

import B0.m0_2;

public class BaseViewHolder extends m0_2 {
    public final View itemView;
    /** The view type the row was created for (two names; the list sets both, and m0_2.f). */
    public int viewType;
    public int itemType;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
