/*
 * Holds the three text views of one history row, looked up once by id when the row view is created
 * so binding code can fill them without searching the layout again.
 */
package app.ui.actions;

import com.pelvavo.khadamatal.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView labelView;
    public final TextView valueView;
    public final TextView detailView;

    public TextViewHolder(View v) {
        super(v);
        this.labelView = v.findViewById(R.id.history_label);
        this.valueView = v.findViewById(R.id.history_code);
        this.detailView = v.findViewById(R.id.history_detail);
    }
}
