/*
 * Reacts to text edits on several screens, with mode choosing the screen and the owner cast to
 * match. Modes 0 and 1 show the clear button only while the field holds non-blank text, on the
 * online and main search screens respectively; mode 2 filters the numbers list on each change; any
 * other mode recalculates the currency converter once an edit ends. Modes 0 to 2 act in
 * onTextChanged and the others in afterTextChanged, so each mode acts in exactly one callback.
 */
package app.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.Numbers_interest;
import com.pelvavo.khadamatal.features.rates.CurrencyConverter;

import app.adapters.NumberAdapter;
import app.adapters.NumberFilter;
import androidx.appcompat.app.AppCompatActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final AppCompatActivity owner;

    public SearchTextWatcher(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence chars, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // Uses the trimmed length, so a field holding only spaces counts as empty and
                // hides the button.
                int strLen = chars.toString().trim().length();
                ActivitySearchContentOnline search = (ActivitySearchContentOnline) owner;
                if (strLen == 0) {
                    search.clearButton.setVisibility(View.GONE);
                } else {
                    search.clearButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                int strLen = chars.toString().trim().length();
                ActivitySearchMain search = (ActivitySearchMain) owner;
                if (strLen == 0) {
                    search.clearButton.setVisibility(View.GONE);
                } else {
                    search.clearButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                Numbers_interest numbers = (Numbers_interest) owner;
                NumberAdapter adapter = numbers.adapter;
                // A new filter is built on every keystroke and run against the adapter with the
                // current text.
                new NumberFilter(adapter).filter(chars);
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
                // Modes 0 to 2 have already acted in onTextChanged, so nothing more happens here.
                break;
            default: {
                CurrencyConverter converter = (CurrencyConverter) owner;
                // A null Editable counts as empty; blank input puts a dash in both result fields
                // instead of converting.
                String text = s != null ? s.toString().trim() : "";
                if (!text.isEmpty()) {
                    converter.convert();
                } else {
                    converter.leftResult.setText("—");
                    converter.rightResult.setText("—");
                }
                break;
            }
        }
    }
}
