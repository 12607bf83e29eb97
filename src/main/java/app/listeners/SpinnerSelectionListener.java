/*
 * Forwards each spinner selection, together with the two spinners this listener was built with, to
 * NewTools.setupSpinnerAdapters, which decides what those spinners then hold. Clearing the
 * selection triggers nothing, because onNothingSelected is empty.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final NewTools tools;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;

    public SpinnerSelectionListener(NewTools tools, Spinner firstSpinner, Spinner secondSpinner) {
        this.tools = tools;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        this.tools.setupSpinnerAdapters(this.firstSpinner, this.secondSpinner, position);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
