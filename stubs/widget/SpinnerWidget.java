// Stand-in for Material's exposed drop-down menu (MaterialAutoCompleteTextView): a text field whose
// choices show in a drop-down popup.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import dropdown.SpinnerPopup;

public class SpinnerWidget extends AutoCompleteTextView {
    /** The drop-down of choices (null until shown). */
    public SpinnerPopup popup;

    public SpinnerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the chosen item's text in the field without filtering again. */
    public static void applySelection(SpinnerWidget widget, Object item) {
        widget.setText(widget.convertSelectionToString(item), false);
    }
}
