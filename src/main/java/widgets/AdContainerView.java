package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The frame that holds an ad (or stands in for one while it loads) in lists and detail screens.
public class AdContainerView extends FrameLayout {

    public AdContainerView(Context context) {
        super(context);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
