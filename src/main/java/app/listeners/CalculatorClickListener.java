package app.listeners;

import language.LocaleHelper;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import options.OptionsDialog;

/**
 * Three calculators and a locale choice share this listener. The Object fields are cast
 * differently per mode, so each caller must pass the types that mode expects.
 */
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
                Animation unused = NewTools.fadeInAnimation;
                NewTools t = (NewTools) mainHolder;
                TextView r = (TextView) out;
                r.setVisibility(View.VISIBLE);
                NewTools.animateView(r);
                Double mass = NewTools.parsePositiveDouble(((EditText) s1).getText().toString());
                Double height = NewTools.parsePositiveDouble(((EditText) s2).getText().toString());
                // A null from either parse shows the error text in place of a result, in the
                // already visible view.
                if (mass == null || height == null) {
                    r.setText(2132017479);
                    break;
                } else {
                    // height is entered in centimetres
                    double h = height / 100.0;
                    // Example: 70 kg and 175 cm give 70 / (1.75 × 1.75) ≈ 22.86.
                    double bmi = mass / (h * h);
                    String status;
                    // Each bound belongs to the band above it, so exactly 25.0 falls in the third
                    // band.
                    if (bmi < 18.5) {
                        status = t.getString(2132017213);
                    } else if (bmi < 25.0) {
                        status = t.getString(2132017210);
                    } else if (bmi < 30.0) {
                        status = t.getString(2132017212);
                    } else {
                        status = t.getString(2132017211);
                    }
                    r.setText(t.getString(2132017470, NewTools.formatTwoDecimals(bmi), status));
                    break;
                }
            case 1:
                Animation unused_1 = NewTools.fadeInAnimation;
                NewTools t_1 = (NewTools) mainHolder;
                TextView r_1 = (TextView) out;
                r_1.setVisibility(View.VISIBLE);
                NewTools.animateView(r_1);
                Double price = NewTools.parsePositiveDouble(((EditText) s1).getText().toString());
                Double taxVal = NewTools.parseDouble(((EditText) s2).getText().toString());
                // The rate must lie between 0 and 100 inclusive.
                if (price == null || taxVal == null || taxVal < 0.0 || taxVal > 100.0) {
                    r_1.setText(2132017480);
                    break;
                } else {
                    // Tax is taken as a share of the entered price and subtracted, not added.
                    // Price 200 at 15 gives tax 30 and 170 remaining.
                    double tax = (taxVal / 100.0) * price;
                    r_1.setText(t_1.getString(2132017478, NewTools.formatTwoDecimals(price - tax), NewTools.formatTwoDecimals(tax)));
                    break;
                }
            case 2:
                Animation unused_2 = NewTools.fadeInAnimation;
                NewTools t_2 = (NewTools) mainHolder;
                TextView r_2 = (TextView) out;
                r_2.setVisibility(View.VISIBLE);
                NewTools.animateView(r_2);
                Double amount = NewTools.parsePositiveDouble(((EditText) s1).getText().toString());
                if (amount == null) {
                    r_2.setText(2132017484);
                    break;
                } else {
                    String exemptionStr = ((EditText) s2).getText().toString().trim();
                    // An empty exemption stays 0, meaning no threshold, so any positive amount is
                    // charged.
                    double exemption = 0.0;
                    if (!exemptionStr.isEmpty()) {
                        Double parsedEx = NewTools.parseDouble(exemptionStr);
                        if (parsedEx == null || parsedEx < 0.0) {
                            r_2.setText(2132017484);
                            break;
                        } else {
                            exemption = parsedEx;
                        }
                    }
                    // An amount equal to the exemption is still charged.
                    if (exemption > 0.0 && amount < exemption) {
                        r_2.setText(2132017506);
                    } else {
                        // 2.5 percent, so 1000 gives 25.
                        double zakat = amount * 0.025;
                        r_2.setText(t_2.getString(2132017507, NewTools.formatTwoDecimals(zakat)));
                    }
                    break;
                }
            default:
                DialogFragment host = (DialogFragment) mainHolder;
                AppCompatActivity activity = host.getActivity();
                // Without a host activity nothing is applied and the dialog stays open.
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
