package app.callbacks;

import app.adapters.ItemSelectListener;

// A search screen's reaction to a tapped history suggestion. It is the listener the suggestion
// list calls (ItemSelectListener.onItemSelected).
public interface SuggestionClickListener extends ItemSelectListener {

    void onSuggestionSelected(String term);

    @Override
    default void onItemSelected(String query) {
        onSuggestionSelected(query);
    }
}
