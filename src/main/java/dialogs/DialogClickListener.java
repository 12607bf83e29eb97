/*
 * Reads the dialog's trimmed input on a button press and puts it into the owner's spinner, reusing
 * a matching entry or appending a new one, then selects that position.
 */
package dialogs;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;

import com.pelvavo.khadamatal.features.rates.ListGold;

/**
 * OK of the gold screen's "add new" dialog (mode 1): the typed city joins the city spinner (once)
 * and is selected, which loads its prices.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ListGold owner;
    public final EditText input;
    public final int mode;

    public DialogClickListener(ListGold owner, EditText input, int mode) {
        this.owner = owner;
        this.input = input;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialog, int which) {
        String city = input.getText().toString().trim();
        SpinnerAdapter adapter = owner.spinner == null ? null : owner.spinner.getAdapter();
        // Other modes, blank input, a missing spinner or an adapter that is not an ArrayAdapter
        // end here, so the cast below holds.
        if (mode != 1 || city.isEmpty() || !(adapter instanceof ArrayAdapter)) return;
        ArrayAdapter<Object> cities = (ArrayAdapter<Object>) adapter;
        int position = cities.getPosition(city);
        // getPosition matches by equals, and a new entry is added last, so its index is the count
        // minus one.
        if (position < 0) {
            cities.add(city);
            position = cities.getCount() - 1;
        }
        owner.spinner.setSelection(position);
    }
}
