// Stand-in for AndroidX RecyclerView's ViewHolder (obfuscated name B0.m0_2): one row view and its view type.
package B0;

import android.view.View;

public class m0_2 {
    /** The row view (itemView). */
    public final View a;
    /** The view type the row was created for; set by the list when it creates the holder. */
    public int f;

    public m0_2(View view) {
        if (view == null) throw new IllegalArgumentException("itemView may not be null");
        this.a = view;
    }
}
