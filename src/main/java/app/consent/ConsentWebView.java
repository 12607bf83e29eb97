/*
 * A WebView bound to one consent form and one Handler; runScript turns a function name and
 * argument text into a JavaScript call and posts it through the handler inside a DispatchRunnable
 * built with kind 7.
 */
package app.consent;

import android.os.Handler;
import android.webkit.WebView;

import tasks.DispatchRunnable;

public final class ConsentWebView extends WebView {
    public static final int ENTRY_ID;

    public final Handler handler;

    public boolean wallLoaded = false;

    public final ConsentFormImpl form;

    static {
        ENTRY_ID = 0;
    }

    public ConsentWebView(ConsentContext context, Handler handler, ConsentFormImpl form) {
        super(context);
        this.handler = handler;
        this.form = form;
    }

    public final void runScript(final String function, final String args) {
        // args is inserted verbatim between the parentheses, so runScript("f", "1, 2") yields
        // "f(1, 2);".
        final String script = function + "(" + args + ");";
        this.handler.post(
                new DispatchRunnable(this, 7, script)
        );
    }
}
