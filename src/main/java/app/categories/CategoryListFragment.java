/*
 * Shows one category's screen: a horizontal strip of category chips read from the local cache and
 * a vertical list of content items fetched from the server. onCreateView reads the fragment
 * arguments and, when there is no network, shows an offline layout and a retry snackbar. It then
 * wires both RecyclerViews to their adapters and calls loadContent for the first request.
 * loadContent queues a request whose ContentResponseListener callbacks write back into this
 * fragment's public fields: contentItems, lastId, loaded and loadingBar. The lifecycle overrides
 * only keep the shared HomeBottom navigation state in step with this screen.
 */
package app.categories;

import app.ui.actions.ScreenClickListener;
import recycler.ScrollListener;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.utils.AppController;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentModel;
import com.google.android.material.snackbar.SnackbarContentLayout;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapters.CategoryAdapter;

import app.adapter.ContentListAdapter;

import app.api.RawResponseRequest;
import app.api.ApiUrls;

import app.countries.CountryRepository;

import app.database.AppDatabaseHelper;

import app.util.NetworkUtils;

import actions.ActionClickListener;

import com.google.android.material.snackbar.Snackbar;

public class CategoryListFragment extends Fragment {
    public AppCompatActivity activity;
    public ContentListAdapter contentAdapter;
   public AppDatabaseHelper cacheHelper;
   public  String categoryId, categoryTitle;
    public CoordinatorLayout snackbarParent;
   public ProgressBar loadingBar;
   public RecyclerView newsList, contentList;
    public EditText searchInput;
    public String searchText;
    public View rootView;
    /**
     * Passed to ContentListAdapter in onCreateView. Every writer in this package changes it in
     * place (clear, add, addAll) and then calls notifyDataSetChanged on contentAdapter.
     */
    public ArrayList contentItems;
    public View clearButton;
    /**
     * Overwritten with the content_id of each parsed item. loadContent resets it to "0", so a
     * fresh load always sends "0".
     */
    public String lastId = "0";
   public CategoryAdapter categoryAdapter;
    public LinearLayout offlineLayout;
    public LinearLayout onlineLayout;
    /**
     * loadContent sets loaded to false, and the kind 3 and 4 callbacks it registers set it back to
     * true on success or failure. errorShown is set by the kind 5, kind 6 and default callbacks.
     */
    public boolean loaded = true, errorShown = true;

    @Override
    public final void onDestroy() {
        // Setting mCalled satisfies the Fragment check that throws SuperNotCalledException when a
        // lifecycle override leaves it false. The same line opens each override below.
        mCalled = true;
        // Which HomeBottom call runs depends on whether the home screen is showing at the moment
        // this fragment is destroyed.
        if (HomeBottom.isOnHomeScreen()) {
            HomeBottom.resetNavigation();
        } else {
            HomeBottom.updateBottomNavVisibility();
        }
    }

    @Override
    public final void onPause() {
        mCalled = true;
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // onStart and onResume both repeat these two HomeBottom calls, so they run each time the
        // fragment becomes visible again, not only on first creation.
        HomeBottom.resetNavigation();
        HomeBottom.applyWindowSettings();
    }

    @Override
    public final void onStart() {
        mCalled = true;
        HomeBottom.resetNavigation();
        HomeBottom.applyWindowSettings();
    }

    @Override
    public final void onStop() {
        mCalled = true;
    }

    /**
     * Starts a fresh load for search term s: it resets lastId, clears loaded, shows the progress
     * bar and queues the request. The kind 3 success branch clears contentItems before refilling
     * it. loadingBar must already be assigned, which onCreateView does before its first call.
     */
    public final void loadContent(String s) {
        searchText = s;
        lastId = "0";
        loaded = false;
        loadingBar.setVisibility(View.VISIBLE);

        // Request a string response from the provided URL, through the app's one request queue.
        String url = ApiUrls.buildMainCategoryContentUrl(s, lastId);
        // In ContentResponseListener, kind 3 has its own onResponse branch and kind 4 its own
        // onErrorResponse branch. Any other callback on these instances falls to a default branch.
        RawResponseRequest stringRequest = new RawResponseRequest(url, activity, new ContentResponseListener(this, 3), new ContentResponseListener(this, 4));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /** Shows the given content items in the list (a category chip that needs no request). */
    public final void showItems(java.util.List items) {
        // The identity check matters: when items is contentItems itself, clearing first would
        // empty the source before addAll and leave the list empty.
        if (items != contentItems) {
            contentItems.clear();
            contentItems.addAll(items);
        }
        contentAdapter.notifyDataSetChanged();
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_category_list, container, false);
        snackbarParent = rootView.findViewById(R.id.main_content);
        activity = getActivity();

        cacheHelper = new AppDatabaseHelper(activity);

        offlineLayout = rootView.findViewById(R.id.layout_offline);
        onlineLayout = rootView.findViewById(R.id.layout_online);


        // Without arguments, both id and title become empty strings, so the cache lookups and the
        // first load run with an empty category id.
        if (mArguments == null) {
            categoryId = "";
            categoryTitle = "";
        } else {
            categoryId = mArguments.getString("id", "");
            mArguments.getString("main_sub_id", "0");
            categoryTitle = mArguments.getString("category_title", "");
        }

        // instanceof also fails on a null activity, so the title is set only when a AppCompatActivity
        // is present.
        if (activity instanceof AppCompatActivity) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(categoryTitle);
            }
        }
       HomeBottom.resetNavigation();

        Log.d("CategoryListFragmentLog", "category_content_id_item =  " + " 0");


        // check network
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // Going offline only switches layouts and offers a retry (action 8 on this fragment).
            // Setup continues below, so loadContent still sends its first request.
            offlineLayout.setVisibility(View.VISIBLE);
            onlineLayout.setVisibility(View.GONE);

            Snackbar mySnackbar = Snackbar.make(snackbarParent, R.string.errNoNetwork, 0);
            mySnackbar.setAction(R.string.snackRetry, new ActionClickListener(8, this));
            int colorConnection = getResources().getColor(R.color.colorNoNetVolly);
            ((SnackbarContentLayout) mySnackbar.view.getChildAt(0)).getActionView().setTextColor(colorConnection);
            mySnackbar.show();
        }

        newsList = (RecyclerView) rootView.findViewById(R.id.news_list);
        contentList = (RecyclerView) rootView.findViewById(R.id.content_list);

        // views
        clearButton = rootView.findViewById(R.id.clear_btn);
        searchInput = rootView.findViewById(R.id.search_input);

        // hide the news list when the category matches "news"
        if (CountryRepository.getInstance(activity).isSpecialIdMatch(CountryRepository.getInstance(activity).getSelectedCountry(activity).code, categoryId, "news")) {
            // Hidden first; the preference check below may show it again.
            newsList.setVisibility(View.GONE);
        }

        // check rss view
        String mShowRss = "0";
        try {
            mShowRss = ((SharedPreferences) HomeBottom.preferences.delegate).getString("show_category_rss", "1");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Net effect for a category matching "news" for the selected country: the strip shows only
        // when show_category_rss is "1". A missing key reads as "1". If the preference lookup
        // throws NullPointerException, mShowRss stays "0" and the strip stays hidden.
        if (mShowRss.equals("1")) {
            if (CountryRepository.getInstance(activity).isSpecialIdMatch(CountryRepository.getInstance(activity).getSelectedCountry(activity).code, categoryId, "news")) {
                newsList.setVisibility(View.VISIBLE);
            }
        }

        // look up cached category values
        cacheHelper.categoryDao.getValue(categoryId, "category_color", "#1B8A28");
        cacheHelper.categoryDao.getValue(categoryId, "category_image", "");
        cacheHelper.categoryDao.getValue(categoryId, "category_type_id", "0");

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        newsList.setLayoutManager(layoutManager1);

        ArrayList categories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter();
        ArrayList filteredItems = new ArrayList<>();
        categoryAdapter.lastAnimatedPosition = -1;
        categoryAdapter.context = activity;
        categoryAdapter.items = categories;
        // Categories come from the local database helper, looked up with categoryId as the parent,
        // not from the server.
        filteredItems = cacheHelper.getCategoriesByParent(categoryId);
        // remove null values
        for (int i = 0; i < categoryAdapter.items.size(); i++) {
            if (categoryAdapter.items.get(i) == null) {
                categoryAdapter.items.remove(i);
                categoryAdapter.notifyItemRemoved(i);
            }
        }
        // After clear, oldCount is always 0, so the inserted range starts at 0 and spans newCount.
        // With 5 cached categories, positions 0 to 4 are reported inserted.
        categoryAdapter.items.clear();
        int oldCount = categoryAdapter.items.size();
        int newCount = filteredItems.size();
        categoryAdapter.items.addAll(filteredItems);
        categoryAdapter.notifyItemRangeInserted(oldCount, newCount);
        newsList.setAdapter(categoryAdapter);

        // Must be found before loadContent runs at the end of this method, since loadContent and
        // every response callback set its visibility.
        loadingBar = rootView.findViewById(R.id.progress_bar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        contentList.setLayoutManager(layoutManager);
        contentItems = new ArrayList<ContentModel>();

        // Falls back to 4 when no cached value exists or it is not an integer. For example, a
        // stored "abc" throws NumberFormatException, which is swallowed, so the type stays 4.
        int mCategoryContentType = 4;
        try {
            if (categoryId != null) {
                String contentIdItem = cacheHelper.categoryDao.getValue(categoryId, "content_id_item", "4");
                mCategoryContentType = Integer.parseInt(contentIdItem);
            }
        } catch (Exception ignored) {

        }
        contentAdapter = new ContentListAdapter(activity, contentItems, mCategoryContentType);
        contentList.setAdapter(contentAdapter);
        contentList.setNestedScrollingEnabled(true);
        contentList.addOnScrollListener(new ScrollListener(2, this));

        // listeners

        ScreenClickListener myListener = new ScreenClickListener(9, this);
        if (clearButton != null) {
            clearButton.setOnClickListener(myListener);
        }
        if (searchInput != null) {
            searchInput.setOnClickListener(myListener);
        }

        // category listener
        categoryAdapter.selection = new ContentResponseListener(this, 0);

        // first loading
        loadContent(categoryId);
        return rootView;
    }
}
