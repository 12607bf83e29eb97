/*
 * Shows the target view when the radio button with id rb_other is checked. For any other choice it
 * sets the view to GONE, which also frees its space in the layout.
 */
package app.api;

import android.view.View;
import android.widget.RadioGroup;

import com.pelvavo.khadamatal.R;

public final class RadioVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final View targetView;

    public RadioVisibilityListener(View view) {
        this.targetView = view;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        View view = this.targetView;
        if (i == R.id.rb_other) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
