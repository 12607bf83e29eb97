// Stand-in for AppCompat's AlertController.AlertParams under the name app.compat.AlertParams: adds nothing; see base.AlertParams.
package app.compat;

import android.content.Context;

public class AlertParams extends ui.AlertParams {
    public AlertParams(Context context) { super(context); }
}
