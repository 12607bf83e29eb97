// Stand-in for a Material themed dialog with its options (getOptions().darkMode).
package options;

import android.app.Dialog;
import android.content.Context;

public class OptionsDialog extends Dialog {
    private final Options options = new Options();

    public OptionsDialog(Context context) { super(context); }

    public Options getOptions() { return options; }

    /** The dialog's display options. */
    public static class Options {
        public boolean darkMode;
    }
}
