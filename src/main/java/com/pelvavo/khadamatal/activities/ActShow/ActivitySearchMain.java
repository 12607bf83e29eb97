package com.pelvavo.khadamatal.activities.ActShow;

import androidx.appcompat.app.AppCompatActivity;

import language.LocaleHelper;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.actions.MainSearchClickListener;
import app.ui.actions.SearchEditorActionListener;
import app.ui.actions.SearchTouchListener;
import app.ui.actions.SearchTextWatcher;

import app.adapters.HomeListAdapter;
import app.adapters.ContentAdapter;

import callbacks.ClickCallback;

import app.database.ContentDao;
import app.database.AppDatabaseHelper;

import app.countries.CountryRepository;

/**
 * Activity responsible for handling search functionality within the app.
 * It manages search input, displaying suggestions, and showing search results.
 */
public class ActivitySearchMain extends AppCompatActivity {
  public static final int DEFAULT_STATE = 0;

  public final String logTag = "ActivitySearchMainLog";
  public final SearchTextWatcher textWatcher = new SearchTextWatcher(this, 1);
  /**
   * Reference to the current activity instance.
   */
  public ActivitySearchMain searchActivity;
  /**
   * Database helper for executing queries.
   */
  public AppDatabaseHelper dbHelper;
  /**
   * EditText field used for user to input the search query.
   */
  public EditText searchEditText;
  /**
   * Button to trigger the search action.
   */
  public MaterialButton searchButton;
  /**
   * ImageButton to clear the search input field.
   */
  public ImageButton clearButton;

  /**
   * RecyclerView to display the search results.
   */
  public RecyclerView resultsRecycler;
  /**
   * View displayed when no search results are found.
   */
  public View emptyView;
  /**
   * LinearLayout to hold the search suggestions displayed below the search bar.
   */
  public LinearLayout suggestionLayout;
  /**
   * Toolbar for the activity's action bar.
   */
  public Toolbar toolbar;
  /**
   * Custom action bar navigator.
   */
  public ActionBar actionBar;
  /**
   * Adapter for the search results read from the local database.
   */
  public ContentAdapter resultAdapter;
  /**
   * View shown in the initial state before a search is performed.
   */
  public View historyView;
  /**
   * RecyclerView that displays a list of search history suggestions to the
   * user.
   */
  public RecyclerView suggestionRecycler;
  /**
   * The root view of the activity.
   */
  public View rootView;
  /**
   * Adapter used for showing the search suggestions from search history.
   */
  public HomeListAdapter suggestionAdapter;
  /**
   * Flag indicating whether a search has been performed.
   */
  public boolean searchActive = false;
  /**
   * category type id for search in one category.
   */
  public String categoryId = "0";

  /**
   * Called when the activity is first created. Sets up the UI and initializes necessary components.
   *
   * @param savedInstanceState the saved instance state bundle containing the activity's previous state (if any).
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_main);

    rootView = findViewById(android.R.id.content);
    // Kept in a field because performSearch runs its queries through it.
    dbHelper = new AppDatabaseHelper(this);
    // Retrieve category_type_id from the intent extras
    Bundle bundle = getIntent().getExtras();
    // With no extras bundle, the exception is caught and categoryId stays "0". A bundle without
    // the key sets categoryId to null, which performSearch routes to searchContentsByType.
    try {
      categoryId = bundle.getString("category_type_id");
      Log.e(logTag, "category_type_id = " + categoryId);
    } catch (Exception e) {
    }

    // Initialize UI elements
    searchActivity = this;
    suggestionLayout = findViewById(R.id.layout_search_suggestion);
    historyView = findViewById(R.id.layout_history_search);
    emptyView = findViewById(R.id.layout_search_empty);
    searchButton = findViewById(R.id.btn_search);
    searchEditText = findViewById(R.id.et_search);
    searchEditText.addTextChangedListener(textWatcher);
    clearButton = findViewById(R.id.clearBtn);
    clearButton.setVisibility(View.GONE);
    resultsRecycler = findViewById(R.id.recycler_search_result);
    suggestionRecycler = findViewById(R.id.recycler_search);

    // Setup RecyclerViews for search results and suggestions
    resultsRecycler.setLayoutManager(new LinearLayoutManager(1));
    suggestionRecycler.setLayoutManager(new LinearLayoutManager(1));
    // The adapter is created here but attached to resultsRecycler only in performSearch.
    resultAdapter = new ContentAdapter(searchActivity);

    suggestionAdapter = new HomeListAdapter(searchActivity);
    suggestionRecycler.setAdapter(suggestionAdapter);
    suggestionAdapter.activity = new ClickCallback(11, this);

    // Add click listeners for buttons
    if (searchButton != null) {
      searchButton.setOnClickListener(new MainSearchClickListener(this, 1));
    }
    View btnBack = findViewById(R.id.iv_back_already);
    if (btnBack != null) {
      btnBack.setOnClickListener(new MainSearchClickListener(this, 2));
    }
    clearButton.setOnClickListener(new MainSearchClickListener(this, 3));
    searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    searchEditText.setOnTouchListener(new SearchTouchListener(1, this));

    // The initial state is set before refreshSuggestions, so the history view check sees
    // searchActive as false.
    showInitialState();
    refreshSuggestions();

    // Toolbar setup
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.show();
    }

    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(new MainSearchClickListener(this, 0));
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
   * Called when the activity resumes. Refreshes the result adapter to reflect any changes.
   */
  @Override
  public final void onResume() {
    // Redraws the current results when the activity comes back to the front, before the base
    // resume runs.
    if (resultAdapter != null) {
      resultAdapter.notifyDataSetChanged();
    }
    super.onResume();
  }

  /**
   * Hides the search suggestion layout.
   */
  public final void hideSuggestions() {
    if (suggestionLayout != null) {
      suggestionLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Performs the search operation by fetching results based on the search query.
   * If results are found, updates the UI; otherwise, shows appropriate empty states.
   */
  public final void performSearch() {
    // Searches the local database synchronously and updates the views in the same call.
    // Whitespace-only input counts as empty and only shows a hint.
    hideSuggestions();
    String query = searchEditText.getText().toString().trim();

    if (!query.equals("")) {
      searchActive = true;
      // Save search history
      if (suggestionAdapter != null) {
        suggestionAdapter.saveSearchQuery(query);
      } else {
        Log.e("SearchError", "mAdapterSuggestion is null!");
      }

      // Fetch content from database based on the search query and category
      if (categoryId != null) {
        // Search across all categories
        if (categoryId.equals("0")) {
          ContentDao contentDao = dbHelper.contentDao;
          ArrayList results = null;
          boolean searched = false;
          // If AppController has no instance or the country lookup throws, searched stays false
          // and the search is repeated with a null country code.
          try {
            AppController instance = AppController.getInstance();
            if (instance != null) {
              results = contentDao.searchContents(query,
                  CountryRepository.getInstance(instance).getSelectedCountry(instance).code);
              searched = true;
            }
          } catch (Exception e) {
          }
          if (!searched) {
            // Search without a country filter
            results = contentDao.searchContents(query, null);
          }
          resultAdapter.setItems(results);
          Log.e(logTag, "searchContents3 = ");
        } else {
          resultAdapter.setItems(dbHelper.searchContentsByType(query, categoryId));
        }
      } else {
        resultAdapter.setItems(dbHelper.searchContentsByType(query, categoryId));
      }

      // The adapter is attached again on every search, then refreshed so the new items are drawn.
      resultsRecycler.setAdapter(resultAdapter);
      resultAdapter.notifyDataSetChanged();

      // Hide suggestions when search results are displayed
      hideSuggestions();

      // Show either empty view or results
      if (resultAdapter.getItemCount() == 0) {
        resultsRecycler.setVisibility(View.GONE);
        if (searchActive) {
          if (historyView != null) {
            historyView.setVisibility(View.GONE);
          }
          if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
          }
        } else {
          showInitialState();
        }
      } else {
        if (historyView != null) {
          historyView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
          emptyView.setVisibility(View.GONE);
        }
        resultsRecycler.setVisibility(View.VISIBLE);
      }
    } else {
      // Show a toast if no search query is entered
      Toast.makeText(searchActivity, R.string.enter_keyword_please, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Displays the initial state of the search view with the search history.
   */
  public final void showInitialState() {
    searchActive = false;
    if (historyView != null) {
      historyView.setVisibility(View.VISIBLE);
    }
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    resultsRecycler.setVisibility(View.GONE);
  }

  /**
   * Refreshes the search suggestions based on the current history.
   * <p>
   * It loads the latest search queries and populates the `suggestionRecycler`.
   * If there are suggestions, it makes the `suggestionLayout` visible.
   * </p>
   */
  public final void refreshSuggestions() {
    // Returns early when no adapter exists. A null history becomes an empty list before the
    // in-place reverse.
    HomeListAdapter adapter = suggestionAdapter;
    if (adapter == null) {
      Log.e("SearchError", "adapter is null in showSuggestionSearch");
      return;
    }

    adapter.items = adapter.loadSearchHistory();
    if (adapter.items == null) {
      adapter.items = new ArrayList<>();
    }

    Collections.reverse(adapter.items); // عكس الترتيب بعد التحميل

    adapter.notifyDataSetChanged();

    // The history view is reshown only outside an active search. The suggestion layout is shown
    // whenever there is at least one entry.
    if (suggestionAdapter.getItemCount() > 0) {
      if (historyView != null && !searchActive) {
        historyView.setVisibility(View.VISIBLE);
      }
      suggestionLayout.setVisibility(View.VISIBLE);
    } else {
      hideSuggestions();
    }
  }

  /**
   * Attaches a base context to the activity, wrapping it with a locale helper.
   *
   * @param newBase the new base context.
   */
  @Override
  public final void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleHelper.wrap(newBase));
  }

  /**
   * Handles back button press action.
   * If the suggestion layout is visible, it is hidden instead of navigating back.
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
}
