/*
 * Runs a pair of FormUpdater tasks when a spinner selection changes: second runs on every call,
 * and first runs on every call except the earliest. This way the initial selection callback leaves
 * the form's existing contents in place.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class FirstSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * This flag is true only until the first onItemSelected call completes.
     */
    public boolean firstCall;
    public final FormUpdater first;
    public final FormUpdater second;

    public FirstSelectionListener(FormUpdater first, FormUpdater second) {
        this.first = first;
        this.second = second;
        this.firstCall = true;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // the initial selection callback does not reset the form
        if (!this.firstCall) {
            this.first.run();
        }
        this.firstCall = false;
        this.second.run();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
