package app.ui.actions;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Editor action handler shared by the two search screens. Mode 0 casts the owner to
 * ActivitySearchContentOnline and any other mode to ActivitySearchMain, so the owner must match
 * the mode.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final AppCompatActivity owner;

    public SearchEditorActionListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean res = false;
        AppCompatActivity h = owner;
        switch (mode) {
            case 0: {
                ActivitySearchContentOnline a = (ActivitySearchContentOnline) h;
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Other actions return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before searching, but only when some view holds focus
                    // to give a window token.
                    View view = a.activity.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)
                                a.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    a.performSearch();
                    res = true;
                }
                break;
            }
            default: {
                ActivitySearchMain a = (ActivitySearchMain) h;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View view = a.searchActivity.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm =
                                (InputMethodManager) a.searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    a.performSearch();
                    res = true;
                }
                break;
            }
        }
        return res;
    }
}
