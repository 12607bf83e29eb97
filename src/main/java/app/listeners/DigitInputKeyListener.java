/*
 * Watches key presses on the MoreTools phone field and stops digit input once the field already
 * holds nine characters.
 */
package app.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;

// يخفي لوحة المفاتيح عند كتابة رقم والحقل يحتوي تسعة أحرف
public final class DigitInputKeyListener implements View.OnKeyListener {

    public final MoreTools moreTools;

    public DigitInputKeyListener(MoreTools moreTools)  {
        this.moreTools = moreTools;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)  {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char c = event.getDisplayLabel();
            // The length is read before the key takes effect; returning true consumes this digit
            // so it is not added, and the soft keyboard is hidden at the same time.
            if (Character.isDigit(c) && moreTools.phoneInput.getText().toString().length() == 9) {
                InputMethodManager imm = (InputMethodManager) moreTools.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(moreTools.phoneInput.getWindowToken(), 0);
                return true;
            }
        }
        return false;
    }
}
