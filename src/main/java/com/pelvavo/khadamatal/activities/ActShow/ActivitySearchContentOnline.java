package com.pelvavo.khadamatal.activities.ActShow;

import app.util.StringHelper;

import language.LocaleHelper;

import app.util.NetworkUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.utils.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.SnackbarContentLayout;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.actions.SearchClickListener;
import app.ui.actions.SearchResponseListener;
import app.ui.actions.SearchEditorActionListener;
import app.ui.actions.SearchTouchListener;
import app.ui.actions.SearchTextWatcher;

import app.adapters.HomeListAdapter;

import app.adapter.ContentListAdapter;

import app.database.AppDatabaseHelper;

import app.api.ApiUrls;
import app.api.RawResponseRequest;

import recycler.ScrollListener;

import com.google.android.material.snackbar.Snackbar;

/**
 * Activity for searching content online.
 *
 * <p>
 * This class extends {@link AppCompatActivity} and is responsible for displaying a
 * search interface,
 * querying an online API, and displaying the search results and suggestions.
 * It also manages
 * the UI state for searching and showing recent search history.
 * </p>
 */
public class ActivitySearchContentOnline extends AppCompatActivity {

  public static final int DEFAULT_STATE = 0;

  /**
   * Tag used for log output.
   */
  public final String logTag = "ActivitySearchContentOnlinelOG";
  /**
   * EditText for user input of the search query.
   */
  public EditText searchEditText;

  /**
   * Button to trigger the search operation.
   */
  public MaterialButton searchButton;

  /**
   * Button to clear the text from the search {@link #searchEditText}.
   */
  public ImageButton clearButton;

  /**
   * Root layout that anchors messages, the layout shown without network and the
   * layout shown while loading.
   */
  public LinearLayout rootLayout, noInternetLayout, progressLayout;
  /**
   * Keyword of the last online search.
   */
  public String keyword;
  /**
   * The RecyclerView to display the list of search results.
   */
  public RecyclerView resultsRecycler;

  /**
   * Layout displayed when no results are found, and the search history layout.
   */
  public View emptyView, historyLayout;

  /**
   * Toolbar for the activity's action bar.
   */
  public Toolbar toolbar;

  /**
   * Custom action bar navigator.
   */
  public ActionBar actionBar;

  /**
   * LinearLayout to hold the search suggestions UI.
   */
  public LinearLayout suggestionLayout;

  /**
   * RecyclerView to display the list of search history suggestions.
   */
  public RecyclerView suggestionRecycler;

  /**
   * The main root view of the activity.
   */
  public View rootView;

  /**
   * Data list for the search results.
   */
  public ArrayList resultList;
  /**
   * Adapter for displaying search results in {@link #resultsRecycler}.
   */
  public ContentListAdapter resultAdapter;

  /**
   * Adapter for displaying search history suggestions.
   */
  public HomeListAdapter suggestionAdapter;
  /**
   * lastId is the paging cursor sent as last_id, and searchOnline resets it to "0" so every new
   * keyword starts from the first page. categoryType starts at "all".
   */
  public String lastId = "0", categoryType = "all";
  /**
   * initialLoad turns false on the first online search. searchActive is true from a non-empty
   * query until showInitialState clears it, and it decides whether empty results show the empty
   * view or the history.
   */
  public boolean initialLoad = true, searchActive = false;
  /**
   * Listener for text changes in the search bar.
   */
  public final SearchTextWatcher textWatcher = new SearchTextWatcher(this, 0);
  /**
   * Reference to the activity instance.
   */
  public ActivitySearchContentOnline activity;

  /**
   * Refreshes the search suggestions based on the current history.
   * <p>
   * It loads the latest search queries and populates the `suggestionRecycler`.
   * If there are suggestions, it makes the `suggestionLayout` visible.
   * </p>
   */
  public final void refreshSuggestions() {
    // Returns early when no adapter exists. That happens when onCreate took the no-network branch,
    // which never creates suggestionAdapter.
    HomeListAdapter adapter = suggestionAdapter;
    if (adapter == null) {
      Log.e("SearchError", "adapter is null in showSuggestionSearch");
      return;
    }

    // A null history becomes an empty list, so the reverse and refresh below never see null.
    adapter.items = adapter.loadSearchHistory();
    if (adapter.items == null) {
      adapter.items = new ArrayList<>();
    }

    // The reverse runs in place on the adapter's own list, so it has to come before refresh for
    // the new order to be drawn.
    Collections.reverse(adapter.items); // عكس الترتيب بعد التحميل

    adapter.notifyDataSetChanged();

    // The history layout is reshown only outside an active search. suggestionLayout is shown
    // whenever there is at least one entry.
    if (suggestionAdapter.getItemCount() > 0) {
      if (historyLayout != null && !searchActive) {
        historyLayout.setVisibility(View.VISIBLE);
      }
      suggestionLayout.setVisibility(View.VISIBLE);
    } else {
      // An empty history hides the panel instead of showing an empty list.
      hideSuggestions();
    }
  }

  /**
   * Wraps the base context with the app's locale.
   */
  @Override
  public final void attachBaseContext(Context base) {
    super.attachBaseContext(LocaleHelper.wrap(base));
  }

  /**
   * Called when the back button is pressed.
   * <p>
   * Hides the suggestions if they are visible, otherwise closes the activity.
   * </p>
   */
  @Override
  public final void onBackPressed() {
    // Back first closes a visible suggestion panel. Only a later press leaves the activity.
    if (suggestionLayout != null && suggestionLayout.getVisibility() == View.VISIBLE) {
      hideSuggestions();
      return;
    }
    super.onBackPressed();
    finish();
  }

  /**
   * Called when the activity is first created. This is where most of the setup
   * for the
   * activity takes place, including initializing UI components and setting up
   * listeners.
   *
   * @param savedInstanceState If the activity is being re-initialized after
   *                           previously being shut down, this Bundle contains
   *                           the data it most recently supplied.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_content_online);

    rootView = findViewById(android.R.id.content);

    new AppDatabaseHelper(this);


    // Initialize UI components
    activity = this;
    suggestionLayout = findViewById(R.id.layout_search_suggestion);
    historyLayout = findViewById(R.id.layout_history_search);
    emptyView = findViewById(R.id.layout_search_empty);
    searchButton = findViewById(R.id.btn_search);
    rootLayout = findViewById(R.id.rootContentLayout);
    noInternetLayout = findViewById(R.id.layout_network);
    progressLayout = findViewById(R.id.progress_layout);
    searchEditText = findViewById(R.id.et_search);
    searchEditText.addTextChangedListener(textWatcher);
    clearButton = findViewById(R.id.clearBtn);
    clearButton.setVisibility(View.GONE);
    resultsRecycler = findViewById(R.id.recycler_search_result);
    suggestionRecycler = findViewById(R.id.recycler_search);

    // Without a network, only the offline layout and a message are set up. Adapters, listeners and
    // resultList stay null, which refreshSuggestions and updateResultsVisibility check for.
    if (!NetworkUtils.isNetworkAvailable(activity)) {
      noInternetLayout.setVisibility(View.VISIBLE);
      if (historyLayout != null)
        historyLayout.setVisibility(View.GONE);
      hideSuggestions();
      resultsRecycler.setVisibility(View.GONE);
      if (emptyView != null)
        emptyView.setVisibility(View.GONE);
      Snackbar toastMaker = Snackbar.make(rootLayout, R.string.no_internet_connection, 0);
      toastMaker.setAction(R.string.ok, new SearchClickListener(this, 0));
      int color = getResources().getColor(R.color.colorWhite);
      ((SnackbarContentLayout) toastMaker.view.getChildAt(0)).getActionView().setTextColor(color);
      toastMaker.show();
    } else {
      // Setup Results RecyclerView
      resultsRecycler.setLayoutManager(new LinearLayoutManager(1));
      suggestionRecycler.setLayoutManager(new LinearLayoutManager(1));

      resultList = new ArrayList<>();
      resultAdapter = new ContentListAdapter(activity, resultList, 4);
      resultsRecycler.setAdapter(resultAdapter);
      resultsRecycler.setNestedScrollingEnabled(true);

      suggestionAdapter = new HomeListAdapter(activity);
      suggestionRecycler.setAdapter(suggestionAdapter);

      resultsRecycler.addOnScrollListener(new ScrollListener(1, this));

      suggestionAdapter.activity = new SearchResponseListener(this, 3);

      // Set click listeners
      if (searchButton != null) {
        searchButton.setOnClickListener(new SearchClickListener(this, 1));
      }
      View btnBack = findViewById(R.id.iv_back_already);
      if (btnBack != null) {
        btnBack.setOnClickListener(new SearchClickListener(this, 2));
      }
      clearButton.setOnClickListener(new SearchClickListener(this, 3));
      searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
      searchEditText.setOnTouchListener(new SearchTouchListener(0, this));

      // The initial state is set before refreshSuggestions, so searchActive is already false when
      // that method decides whether to show the history layout.
      showInitialState();
      refreshSuggestions();

      ChipGroup catCg = findViewById(R.id.cat_cg);
      if (catCg != null) {
        catCg.setOnCheckedStateChangeListener(new SearchResponseListener(this, 2));
      }
    }

    // Toolbar setup
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.show();
    }

    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(new SearchClickListener(this, 4));
    }
  }

  /**
   * Handles action bar item selections.
   *
   * @param item The selected menu item.
   * @return True if the event is handled, false otherwise.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish(); // Close the activity when the up button is pressed.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Hides the suggestion layout.
   * <p>
   * This method hides the `suggestionLayout` by setting its visibility to `GONE`.
   * </p>
   */
  public final void hideSuggestions() {
    if (suggestionLayout != null) {
      suggestionLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Performs an online search with a given keyword.
   *
   * @param query The keyword for the online search.
   */
  public final void searchOnline(String query) {
    // Every call starts a fresh search. lastId goes back to "0" and the results are swapped for
    // the progress layout until the response listeners update the views.
    Log.d(logTag, StringHelper.concat("keyword  =  ", query));
    lastId = "0";
    this.keyword = query;
    initialLoad = false;

    if (historyLayout != null) {
      historyLayout.setVisibility(View.GONE);
    }
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    resultsRecycler.setVisibility(View.GONE);
    progressLayout.setVisibility(View.VISIBLE);

    // Example: query "a b" with lastId "0" builds searchUrl + "?keyword=a%20b&last_id=0&limit=20"
    // followed by the api_key parameter. Uri.encode turns the space into %20.
    String url = StringHelper.appendAndBuild(
        new StringBuilder().append(ApiUrls.searchUrl).append("?keyword=").append(Uri.encode(query)).append("&last_id="),
        lastId, "&limit=20&api_key=YOUR_API_KEY");

    // Two SearchResponseListener instances, told apart by codes 0 and 1, receive the outcomes of
    // this request.
    RawResponseRequest request = new RawResponseRequest(url, activity,
        new SearchResponseListener(this, 0), new SearchResponseListener(this, 1));

    AppController.getInstance().addToRequestQueue(request);
  }

  /**
   * Reads the query from the search field, saves it to the search history and
   * starts the online search. An empty query shows a hint instead.
   */
  public final void performSearch() {
    // The query is trimmed, so whitespace-only input counts as empty and only shows a hint. A
    // non-empty query is saved to history before the request is sent.
    hideSuggestions();

    // Trim whitespace from the search query
    String query = searchEditText.getText().toString().trim();

    if (!query.equals("")) {
      searchActive = true;

      // Save the search query to the history in the suggestion adapter
      suggestionAdapter.saveSearchQuery(query);

      // Perform the actual network search using the provided query
      searchOnline(query);
    } else {
      // Prompt the user to enter a keyword if the query is empty
      Toast.makeText(activity, R.string.enter_keyword_please, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Sets the UI to its initial state, showing the history layout.
   * <p>
   * It makes the history layout visible and hides the empty state, the results
   * recycler view and the progress layout.
   * </p>
   */
  public final void showInitialState() {
    // Clearing searchActive makes later empty results fall back to the history instead of the
    // empty view.
    searchActive = false;
    if (historyLayout != null) {
      historyLayout.setVisibility(View.VISIBLE);
    }
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    if (resultsRecycler != null) {
      resultsRecycler.setVisibility(View.GONE);
    }
    if (this.progressLayout != null) {
      this.progressLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Updates the visibility of the main UI elements based on the search results.
   * <p>
   * It checks if there are any items in the result adapter. If so, it shows the
   * results and hides the empty state. Otherwise, it hides the results and shows
   * either the search history or an "empty" message.
   * </p>
   */
  public final void updateResultsVisibility() {
    // A null adapter counts as no results. With no results, an active search shows the empty view
    // and otherwise the initial state is restored.
    hideSuggestions();

    if (resultAdapter == null || resultAdapter.getItemCount() == 0) {
      resultsRecycler.setVisibility(View.GONE);
      if (searchActive) {
        if (historyLayout != null) {
          historyLayout.setVisibility(View.GONE);
        }
        if (emptyView != null) {
          emptyView.setVisibility(View.VISIBLE);
        }
      } else {
        showInitialState();
      }
    } else {
      if (historyLayout != null) {
        historyLayout.setVisibility(View.GONE);
      }
      if (emptyView != null) {
        emptyView.setVisibility(View.GONE);
      }
      resultsRecycler.setVisibility(View.VISIBLE);
    }
  }
}
