// Stand-in for a runnable that does one of several small jobs, picked by kind, on an owner with an
// argument; kind 7 runs a script in the owner WebView.
package tasks;

import android.webkit.WebView;

public class DispatchRunnable implements Runnable {
    private final Object owner;
    private final int kind;
    private final String argument;

    public DispatchRunnable(Object owner, int kind, String argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 7 && owner instanceof WebView) {
            ((WebView) owner).evaluateJavascript(argument, null);
        }
    }
}
