/*
 * Caches HistoryAdapter's three row text views, kept as the row's tag.
 */
package app.adapters;

import android.widget.TextView;

public class HistoryRowViewHolder {

	public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

}
