package app.adapters;

/** Receives a picked search-history entry (HomeListAdapter mode 1, through ClickHandler mode 3). */
public interface ItemSelectListener {
    void onItemSelected(String query);
}
