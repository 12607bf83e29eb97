// Stand-in for AppCompat's AppCompatRadioButton: a framework RadioButton.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CompatButton extends RadioButton {
    public CompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
