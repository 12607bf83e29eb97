/*
 * Caches NumberAdapter's row name and code views, kept as the row's tag.
 */
package app.adapters;

import android.widget.TextView;

public class NumberViewHolder {
    public TextView nameText;
    public TextView codeText;
}
