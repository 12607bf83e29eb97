/*
 * Dispatches clicks on the main search screen by mode: 0 goes back, 1 wipes the saved search
 * history and its suggestion list, 2 hides suggestions, and any other mode clears the query and
 * results and returns the screen to its starting state.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

import app.adapters.HomeListAdapter;

import java.util.ArrayList;

public final class MainSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivitySearchMain main;

    public MainSearchClickListener(ActivitySearchMain main, int mode) {
        this.mode = mode;
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        ActivitySearchMain searchMain = main;
        switch (mode) {
            case 0: {
                searchMain.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                HomeListAdapter history = searchMain.suggestionAdapter;
                ((SharedPreferences) history.context).edit().remove("_SEARCH_HISTORY_KEY_MAIN").apply();
                history.items = new ArrayList<>();
                history.notifyDataSetChanged();
                searchMain.hideSuggestions();
                // The initial view comes back only when no search is showing, so clearing history
                // leaves current results in place.
                if (!searchMain.searchActive) {
                    searchMain.showInitialState();
                }
                break;
            }
            case 2: {
                searchMain.hideSuggestions();
                break;
            }
            default: {
                searchMain.searchEditText.setText("");
                searchMain.resultAdapter.items.clear();
                searchMain.resultAdapter.notifyDataSetChanged();
                // searchActive is reset before showInitialState and refreshSuggestions, so both
                // see the screen as idle.
                searchMain.searchActive = false;
                searchMain.showInitialState();
                searchMain.refreshSuggestions();
                break;
            }
        }
    }
}
