// Stand-in for AppCompat's AlertController.AlertParams under the name h.AlertParams: adds nothing; see base.AlertParams.
package h;

import android.content.Context;

public class AlertParams extends base.AlertParams {
    public AlertParams(Context context) { super(context); }
}
