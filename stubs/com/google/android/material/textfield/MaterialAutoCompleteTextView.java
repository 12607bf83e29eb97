// Stand-in for Material's MaterialAutoCompleteTextView (the exposed drop-down menu): a text field whose
// choices show in a drop-down popup.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ListPopupWindow;

public class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    /** The drop-down of choices (null until shown). */
    public ListPopupWindow modalListPopup;

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the chosen item's text in the field without filtering again. */
    public static void updateText(MaterialAutoCompleteTextView view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }
}
