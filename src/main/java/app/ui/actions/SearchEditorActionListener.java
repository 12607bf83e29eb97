/*
 * Starts a search when the keyboard's search action is pressed in a search field. Mode 0 treats
 * the owner as the online content search screen and any other mode as the main search screen, so a
 * mismatched owner throws ClassCastException at the cast. Both paths hide the soft keyboard from
 * the focused view, run performSearch, and report the action as handled.
 */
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
        switch (mode) {
            case 0: {
                ActivitySearchContentOnline search = (ActivitySearchContentOnline) owner;
                // Only the IME search action is handled; for every other action the method returns
                // false, so the field keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View view = search.activity.getCurrentFocus();
                    // With no focused view there is no window token, so hiding the keyboard is
                    // skipped but the search still runs.
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)
                                search.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    search.performSearch();
                    // Returning true tells the editor that the action was consumed.
                    res = true;
                }
                break;
            }
            default: {
                ActivitySearchMain search = (ActivitySearchMain) owner;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View view = search.searchActivity.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm =
                                (InputMethodManager) search.searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    search.performSearch();
                    res = true;
                }
                break;
            }
        }
        return res;
    }
}
