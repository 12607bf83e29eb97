/*
 * Computes one of two results from the same three text fields, chosen by mode: a fixed monthly
 * loan payment with its total and interest, or a simple profit per period and over all periods.
 * Each path first shows and animates the result view, then validates the input, writing an error
 * string and returning on the first failure. Otherwise it formats the numbers to two decimals into
 * a string resource.
 */
package app.listeners;

import com.pelvavo.khadamatal.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

public final class LoanClickListener implements View.OnClickListener
{
    public final NewTools owner;
    public final TextView resultView;
    public final EditText curLoanInput;
    public final EditText interestRateInput;
    public final EditText loanPeriodInput;
    /**
     * In the loan path interestRateInput holds the number of months and loanPeriodInput the annual
     * rate in percent. In the profit path the three fields are principal, rate in percent and
     * number of periods, in declaration order.
     */
    public final int mode; // 0 = CalculateLoan, 1 = CalculateProfit

    public LoanClickListener(NewTools owner, TextView resultView, EditText curLoanInput, EditText interestRateInput, EditText loanPeriodInput, int mode)
    {
        this.owner = owner;
        this.mode = mode;
        this.resultView = resultView;
        this.curLoanInput = curLoanInput;
        this.interestRateInput = interestRateInput;
        this.loanPeriodInput = loanPeriodInput;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0: // CalculateLoan
                resultView.setVisibility(View.VISIBLE);
                NewTools.animateView(resultView);

                Double pri = NewTools.parsePositiveDouble(curLoanInput.getText().toString());
                Double per = NewTools.parsePositiveDouble(interestRateInput.getText().toString());


                if (pri == null || per == null || per.intValue() < 1)
                {
                    resultView.setText(R.string.invalid_loan);
                    return;
                }


                // The month count is truncated, so 12.9 means 12; below 1 was rejected above and
                // more than 600 is rejected here.
                int months = per.intValue();
                if (months > 600)
                {
                    resultView.setText(R.string.invalid_loan);
                    return;
                }
                Double annualRatePct = NewTools.parseDouble(loanPeriodInput.getText().toString());
                // An empty or unreadable rate counts as 0 percent, which takes the interest-free
                // branch.
                if (annualRatePct == null) annualRatePct = 0.0;

                if (annualRatePct < 0 || annualRatePct > 100)
                {
                    resultView.setText(R.string.invalid_loan);
                    return;
                }

                double monthly;
                if (annualRatePct == 0.0)
                {
                    // Example: 1200 over 12 months at 0 percent gives 100 a month, 1200 in total
                    // and 0 interest.
                    monthly = pri / months;
                }
                else
                {
                    // Annuity payment with monthly rate r. Example: 1000 over 1 month at 12
                    // percent gives r = 0.01, pow = 1.01, monthly = 1000 * 0.01 * 1.01 / 0.01 =
                    // 1010, total 1010, interest 10.
                    double r = annualRatePct / 100.0 / 12.0;
                    double pow = Math.pow(1 + r, months);
                    // For a very small r, pow can round to exactly 1, which would make the divisor
                    // below zero.
                    if (Double.isInfinite(pow) || Double.isNaN(pow) || pow <= 1)
                    {
                        resultView.setText(R.string.loan_error);
                        return;
                    }
                    monthly = pri * r * pow / (pow - 1);
                }

                double totalPay = monthly * months;
                double totalInterest = totalPay - pri;

                if (Double.isInfinite(monthly) || Double.isNaN(monthly) || Double.isInfinite(totalPay) || Double.isNaN(totalPay))
                {
                    resultView.setText(R.string.loan_error);
                    return;
                }

                // Rounding can leave the total slightly below the principal; the clamp keeps the
                // interest from showing as negative.
                totalInterest = Math.max(0, totalInterest);

                String monStr = NewTools.formatTwoDecimals(monthly);
                String totStr = NewTools.formatTwoDecimals(totalPay);
                String intStr = NewTools.formatTwoDecimals(totalInterest);

                resultView.setText(owner.getString(R.string.loan_result, monStr, totStr, intStr));
                break;

            default: // CalculateProfit
                resultView.setVisibility(View.VISIBLE);
                NewTools.animateView(resultView);

                Double principal = NewTools.parsePositiveDouble(curLoanInput.getText().toString());
                Double rate = NewTools.parsePositiveDouble(interestRateInput.getText().toString());
                Double time = NewTools.parsePositiveDouble(loanPeriodInput.getText().toString());

                if (principal == null || rate == null || time == null)
                {
                    resultView.setText(R.string.invalid_profit);
                    return;
                }

                // profitGain is the gain for one period. Example: 1000 at 5 percent for 3 periods
                // gives 50 per period and 150 in total.
                double profitGain = (principal * rate) / 100;
                double totalAmount = profitGain * time;

                if (Double.isInfinite(profitGain) || Double.isNaN(profitGain) || Double.isInfinite(totalAmount) || Double.isNaN(totalAmount))
                {
                    resultView.setText(R.string.invalid_profit);
                    return;
                }

                String totalProfit = NewTools.formatTwoDecimals(totalAmount);
                String profit = NewTools.formatTwoDecimals(profitGain);

                resultView.setText(owner.getString(R.string.profit_result, profit, totalProfit));
                break;
        }
    }
}
