// Stand-in for AndroidX RecyclerView.ViewHolder (another name of recycler.BaseViewHolder).
package views;

import android.view.View;

public class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
