package app.callbacks;

// A search screen's reaction to a tapped history suggestion (HomeListAdapter mode 1, through
// ClickHandler mode 3).
public interface SuggestionClickListener {

    void onSuggestionSelected(String term);
}
