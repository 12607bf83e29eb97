// Stand-in for AndroidX RecyclerView.ViewHolder (another name of recycler.BaseViewHolder).
package app.view;

import android.view.View;

public class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
