package ads;

import android.content.Context;
import android.util.AttributeSet;

// Same ad frame as widgets.AdContainerView, under the name some files import.
public class AdContainerView extends widgets.AdContainerView {

    public AdContainerView(Context context) {
        super(context);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
