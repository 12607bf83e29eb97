/*
 * Dispatches clicks on the online content search screen by mode: 0 finishes the activity, 1 wipes
 * the saved search history and the suggestion list, 2 hides suggestions, 3 clears the query and
 * results, and any other mode goes back through the back-press dispatcher.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;

import app.adapters.HomeListAdapter;

import java.util.ArrayList;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivitySearchContentOnline online;

    public SearchClickListener(ActivitySearchContentOnline online, int mode) {
        this.mode = mode;
        this.online = online;
    }

    @Override
    public void onClick(View v) {
        ActivitySearchContentOnline search = online;
        switch (mode) {
            case 0: {
                search.finish();
                break;
            }
            case 1: {
                HomeListAdapter history = search.suggestionAdapter;
                ((SharedPreferences) history.context).edit().remove("_SEARCH_HISTORY_KEY_MAIN").apply();
                history.items = new ArrayList<>();
                history.notifyDataSetChanged();
                search.hideSuggestions();
                if (!search.searchActive) {
                    search.showInitialState();
                }
                break;
            }
            case 2: {
                search.hideSuggestions();
                break;
            }
            case 3: {
                search.searchEditText.setText("");
                // The null check lets this branch run while no result adapter is set; the text,
                // the flag and the initial state are reset either way.
                if (search.resultAdapter != null) {
                    search.resultAdapter.items.clear();
                    search.resultAdapter.notifyDataSetChanged();
                }
                // searchActive goes false before the initial state and suggestions are shown, so
                // both treat the screen as idle.
                search.searchActive = false;
                search.showInitialState();
                search.refreshSuggestions();
                break;
            }
            default: {
                search.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
