// Stand-in for AppCompat's AlertController.AlertParams under the name ui.AlertParams: adds nothing; see base.AlertParams.
package ui;

import android.content.Context;

public class AlertParams extends h.AlertParams {
    public AlertParams(Context context) { super(context); }
}
