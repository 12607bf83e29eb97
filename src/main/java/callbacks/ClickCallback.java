/*
 * Keeps a kind and an untyped owner until a suggestion is picked. The owner is then cast to the
 * search activity, which is driven in a set order: field text, caret, suggestion list, keyboard
 * and finally the search.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.callbacks.SuggestionClickListener;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

// Kind 11: a tapped history suggestion on the local search screen fills the field, hides the
// suggestions and the keyboard, and searches.
public final class ClickCallback implements SuggestionClickListener {

    public final int kind;
    public final Object owner;

    public ClickCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSuggestionSelected(String term) {
        // The owner must be an ActivitySearchMain; any other object makes this cast throw
        // ClassCastException.
        ActivitySearchMain search = (ActivitySearchMain) owner;
        search.searchEditText.setText(term);
        // The caret goes to the end of the text, so a five-letter term leaves it at index 5.
        search.searchEditText.setSelection(search.searchEditText.getText().length());
        search.hideSuggestions();
        // With no focused view there is no window token to pass, so the keyboard step is skipped
        // but the search still runs.
        View focus = search.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        search.performSearch();
    }
}
