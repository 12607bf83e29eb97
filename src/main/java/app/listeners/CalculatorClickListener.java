/*
 * Handles clicks for four actions chosen by the mode given at construction: BMI (0), tax split
 * (1), zakat (2), and, for any other mode, closing a dialog fragment. The untyped fields are cast
 * per mode, so the caller must pass a NewTools holder, a TextView output and EditText inputs for
 * modes 0–2, and a DialogFragment holder for any other mode. The calculator modes show and animate
 * the output before validating, so an error message appears in the same place a result would.
 */
package app.listeners;

import language.LocaleHelper;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import options.OptionsDialog;

public final class CalculatorClickListener implements View.OnClickListener {
    public final Object tools;
    public final Object output;
    public final int mode;
    public final Object firstInput;
    public final Object secondInput;

    public CalculatorClickListener(Object tools, Object output, Object firstInput, Object secondInput, int mode) {
        this.mode = mode;
        this.tools = tools;
        this.output = output;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public final void onClick(View view) {
        Object s2 = this.secondInput;
        Object s1 = this.firstInput;
        Object out = this.output;
        Object mainHolder = this.tools;
        switch (this.mode) {
            case 0:
                NewTools bmiTools = (NewTools) mainHolder;
                TextView bmiResult = (TextView) out;
                bmiResult.setVisibility(View.VISIBLE);
                NewTools.animateView(bmiResult);
                // A null from the parser marks missing or unusable input; if either reading is
                // null, the invalid-BMI message replaces the result.
                Double mass = NewTools.parsePositiveDouble(((EditText) s1).getText().toString());
                Double height = NewTools.parsePositiveDouble(((EditText) s2).getText().toString());
                if (mass == null || height == null) {
                    bmiResult.setText(R.string.invalid_bmi);
                    break;
                } else {
                    // height is entered in centimetres
                    double h = height / 100.0;
                    // Worked example: 70 and 175 give h = 1.75 and bmi = 70 / 3.0625 ≈ 22.86,
                    // which falls in the normal band.
                    double bmi = mass / (h * h);
                    String status;
                    // The bands are half-open, so exactly 18.5 counts as normal, 25.0 as
                    // overweight and 30.0 as obese.
                    if (bmi < 18.5) {
                        status = bmiTools.getString(R.string.bmi_underweight);
                    } else if (bmi < 25.0) {
                        status = bmiTools.getString(R.string.bmi_normal);
                    } else if (bmi < 30.0) {
                        status = bmiTools.getString(R.string.bmi_overweight);
                    } else {
                        status = bmiTools.getString(R.string.bmi_obese);
                    }
                    bmiResult.setText(bmiTools.getString(R.string.bmi_result, NewTools.formatTwoDecimals(bmi), status));
                    break;
                }
            case 1:
                NewTools taxTools = (NewTools) mainHolder;
                TextView taxResult = (TextView) out;
                taxResult.setVisibility(View.VISIBLE);
                NewTools.animateView(taxResult);
                Double price = NewTools.parsePositiveDouble(((EditText) s1).getText().toString());
                // Unlike the price, the rate may be zero, but it must lie between 0 and 100
                // inclusive or the invalid-tax message is shown.
                Double taxVal = NewTools.parseDouble(((EditText) s2).getText().toString());
                if (price == null || taxVal == null || taxVal < 0.0 || taxVal > 100.0) {
                    taxResult.setText(R.string.invalid_tax);
                    break;
                } else {
                    // The tax is taken out of the entered price, not added to it: a price of 100
                    // at 15 gives a tax of 15 and a net of 85, both formatted to two decimals.
                    double tax = (taxVal / 100.0) * price;
                    taxResult.setText(taxTools.getString(R.string.tax_result, NewTools.formatTwoDecimals(price - tax), NewTools.formatTwoDecimals(tax)));
                    break;
                }
            case 2:
                NewTools zakatTools = (NewTools) mainHolder;
                TextView zakatResult = (TextView) out;
                zakatResult.setVisibility(View.VISIBLE);
                NewTools.animateView(zakatResult);
                Double amount = NewTools.parsePositiveDouble(((EditText) s1).getText().toString());
                if (amount == null) {
                    zakatResult.setText(R.string.invalid_zakat);
                    break;
                } else {
                    // An empty exemption field means there is no threshold; a non-empty one must
                    // parse to a non-negative number, or the invalid message is shown and nothing
                    // is computed.
                    String exemptionStr = ((EditText) s2).getText().toString().trim();
                    double exemption = 0.0;
                    if (!exemptionStr.isEmpty()) {
                        Double parsedEx = NewTools.parseDouble(exemptionStr);
                        if (parsedEx == null || parsedEx < 0.0) {
                            zakatResult.setText(R.string.invalid_zakat);
                            break;
                        } else {
                            exemption = parsedEx;
                        }
                    }
                    // Zakat is withheld only when a positive threshold exists and the amount is
                    // below it, so an amount equal to the threshold still pays. Example: 10000
                    // with a threshold of 5000 gives 10000 × 0.025 = 250.
                    if (exemption > 0.0 && amount < exemption) {
                        zakatResult.setText(R.string.zakat_none);
                    } else {
                        double zakat = amount * 0.025;
                        zakatResult.setText(zakatTools.getString(R.string.zakat_due, NewTools.formatTwoDecimals(zakat)));
                    }
                    break;
                }
            default:
                // For any other mode, the locale is reapplied to the host's activity before the
                // fragment is dismissed; if the fragment has no activity, the click does nothing.
                DialogFragment host = (DialogFragment) mainHolder;
                AppCompatActivity activity = host.getActivity();
                if (activity != null) {
                    LocaleHelper.applyLocale(activity);
                    Dialog dialog = host.mDialog;
                    if (dialog instanceof OptionsDialog) {
                        boolean darkMode = ((OptionsDialog) dialog).getOptions().darkMode;
                    }
                    host.dismissInternal(true, false);
                    break;
                }
                break;
        }
    }
}
