/*
 * Assembles the home screen from four sources. A slider is shown first from a cached JSON copy and
 * then from the network. A row of categories is filtered by the selected country's providers and
 * rate categories, and a row of featured content comes from the local database. A latest-content
 * list is requested from the server. The adapters, recyclers and featured section are static so
 * the static updateFeatured can reach them; they hold the views of the most recently created
 * instance, and onCreateView must run before updateFeatured. Network replies go to listener
 * objects that are given this fragment and a mode number.
 */
package com.pelvavo.khadamatal.fragments.Main;

import compat.DelegatingHolder;

import app.util.NetworkUtils;

import app.adapter.ContentListAdapter;
import app.adapters.ContentAdapter;
import app.api.RawResponseRequest;
import app.api.ApiUrls;
import countries.CountryCodes;
import app.countries.CountryRepository;
import app.database.AppDatabaseHelper;
import app.database.CategoryDao;
import app.database.ContentDao;
import app.listeners.HomeClickListener;
import app.listeners.RelatedContentListener;
import app.listeners.SearchClickListener;
import app.ui.actions.MultiTypeAdapter;

import support.SliderResponseListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.SliderModel;
import com.pelvavo.khadamatal.utils.AppController;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.material.snackbar.Snackbar;

public class HomeFragment extends Fragment {

    /**
     * Created in onCreateView; its data list is cleared and refilled in place rather than
     * replaced.
     */
    public static MultiTypeAdapter latestAdapter;
    public static ContentAdapter featuredAdapter;
    /**
     * Static, so each onCreateView replaces the helper for every static user.
     */
    public static AppDatabaseHelper dbHelper;
    public static RecyclerView latestRecycler;
    public static RecyclerView featuredRecycler;
    public static LinearLayout featuredSection;
    public final String logTag = "HomeFragmentLog";
    public LinearLayout rootContainer;
    public View rootView;
    public EditText searchInput;
    public MaterialCardView searchCard;
    public SwipeRefreshLayout refreshLayout;
    public AppCompatActivity hostActivity;
    public RecyclerView listRecycler;
    public LinearLayout relatedContainer;
    /**
     * The same list is passed to relatedAdapter, so the field and the adapter share one list.
     */
    public ArrayList relatedContents;
    public ContentListAdapter relatedAdapter;
    public View bannerSlot;
    public View loadingView;

    public ViewPager2 sliderPager;
    /**
     * Created in onCreateView; showSliders also creates one if it is null.
     */
    public MultiTypeAdapter sliderAdapter;
    public MaterialCardView sliderCard;

    /**
     * Blank input, or text starting with "Nothing", gives an empty list; otherwise each object in
     * the JSON array becomes a SliderModel, with missing keys read as "". Example:
     * [{"slider_id":"5","slider_image":"a.jpg"}] gives one model with id "5" and image
     * sliderImageBaseUrl+"a.jpg".
     */
    public static ArrayList parseSliders(String str) {
        ArrayList arrayList = new ArrayList();
        // trim() means whitespace-only input also counts as empty.
        if (str.trim().isEmpty() || str.trim().startsWith("Nothing")) {
            return arrayList;
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                SliderModel sliderModel = new SliderModel();
                sliderModel.slider_id = jSONObject.optString("slider_id", "");
                sliderModel.slider_title = jSONObject.optString("slider_title", "");
                // The base URL is always prefixed, so a missing image still yields the base URL on
                // its own.
                sliderModel.slider_image = ApiUrls.sliderImageBaseUrl + jSONObject.optString("slider_image", "");
                sliderModel.slider_content_id = jSONObject.optString("slider_content_id", "");
                // The category id is read from the slider_content_type_id key.
                sliderModel.slider_category_id = jSONObject.optString("slider_content_type_id", "");
                sliderModel.slider_url = jSONObject.optString("slider_url", "");
                // A content id equal to "null", ignoring case, is stored as "".
                if ("null".equalsIgnoreCase(sliderModel.slider_content_id)) {
                    sliderModel.slider_content_id = "";
                }
                arrayList.add(sliderModel);
            }
        } catch (Exception e) {
            // A parse error is logged and the sliders parsed so far are returned, so a bad element
            // at index 2 still yields the first two.
            e.printStackTrace();

        }
        return arrayList;
    }

    /**
     * Shows or hides the featured section by list size, then replaces the adapter's items in place
     * and attaches the adapter to featuredRecycler again; featuredAdapter and featuredRecycler
     * must already be set by onCreateView.
     */
    public static void updateFeatured(ArrayList arrayList) {
        Log.e("WorkManager_In_Home", " updateUIWithDatafeatured size = " + arrayList.size());
        // Exceptions while toggling the section are ignored, so the item update below still runs.
        try {
            if (!arrayList.isEmpty()) {
                featuredSection.setVisibility(View.VISIBLE);
            } else if (featuredSection != null) {
                featuredSection.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        ContentAdapter contentAdapter = featuredAdapter;
        ArrayList items = contentAdapter.items;
        // The list is cleared and notified before the new items are added, so the adapter is
        // notified first of an empty list and then of the full one.
        items.clear();
        contentAdapter.notifyDataSetChanged();
        items.addAll(arrayList);
        contentAdapter.notifyDataSetChanged();
        featuredRecycler.setAdapter(featuredAdapter);
    }

    @Override
    public final void onStart() {
        // Setting mCalled directly satisfies Fragment's check that the super lifecycle method ran.
        mCalled = true;
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // When HomeBottom reports the home screen, onResume returns before the status bar styling,
        // the network check and the bottom-nav update.
        if (HomeBottom.isOnHomeScreen()) {
            return;
        }
        HomeBottom.setStatusBarLight(false);
        HomeBottom.applyWindowSettings();
        showNetworkSnackbar();
        HomeBottom.updateBottomNavVisibility();
    }

    /**
     * A cached JSON that parses to a non-empty list is shown at once; a fresh request is always
     * queued afterwards, and its listener gets the same slider_cache preferences.
     */
    public final void loadSliders() {
        ArrayList arrayList = new ArrayList();
        SharedPreferences sharedPreferences = hostActivity.getSharedPreferences("slider_cache", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("slider_json", null);
        if (string != null) {
            arrayList = parseSliders(string);
            // An empty parse leaves the slider card as it was instead of hiding it.
            if (!arrayList.isEmpty()) {
                showSliders(arrayList);
            }
        }
        // Every call goes through the app's one request queue.
        StringBuilder sb = new StringBuilder();
        sb.append(ApiUrls.sliderUrl);
        sb.append("?api_key=YOUR_API_KEY&app_id=1");
        // SliderResponseListener handles the reply, and errors go to RelatedContentListener in
        // mode 0.
        AppController.getInstance().addToRequestQueue(new RawResponseRequest(sb.toString(), hostActivity, new SliderResponseListener(this, 7, sharedPreferences), new RelatedContentListener(this, 0)));
    }

    public final void showNetworkSnackbar() {
        // The snackbar appears only when offline; online, nothing happens.
        if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
            try {
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar actionView = Snackbar.make(rootContainer, R.string.no_conenction, 0);
                actionView.setAction(R.string.retry, new HomeClickListener(this, 0));
                int color = getResources().getColor(R.color.orange);
                ((SnackbarContentLayout) actionView.view.getChildAt(0)).getActionView().setTextColor(color);
                actionView.show();
            } catch (Exception e) {
            }
        }
    }

    public final void refreshContent() {
        // Being offline only adds a warning; sliders are reloaded anyway, and the retry action
        // uses mode 1 where showNetworkSnackbar uses 0.
        if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
            Snackbar actionView = Snackbar.make(rootContainer, R.string.no_conenction, 0);
            actionView.setAction(R.string.retry, new HomeClickListener(this, 1));
            int color = getResources().getColor(R.color.orange);
            ((SnackbarContentLayout) actionView.view.getChildAt(0)).getActionView().setTextColor(color);
            actionView.show();
        }
        // The refresh indicator stops at once, not when the request finishes.
        refreshLayout.setRefreshing(false);
        loadSliders();
    }

    public final void showSliders(ArrayList arrayList) {
        try {
            // An empty list hides the whole slider card.
            if (arrayList.isEmpty()) {
                sliderCard.setVisibility(View.GONE);
                return;
            }
            sliderCard.setVisibility(View.VISIBLE);
            // A new adapter is created and attached only when none exists.
            if (sliderAdapter == null) {
                MultiTypeAdapter adapter = new MultiTypeAdapter(hostActivity, 5);
                sliderAdapter = adapter;
                sliderPager.setAdapter(adapter);
            }
            MultiTypeAdapter sliderAdapter = this.sliderAdapter;
            // The adapter's data becomes the caller's list object itself, so later changes to that
            // list reach the adapter.
            sliderAdapter.data = arrayList;
            sliderAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        hostActivity = getActivity();
        // Replaces the static helper, which updateFeatured's callers and other static users share.
        dbHelper = new AppDatabaseHelper(hostActivity);
        DelegatingHolder delegatingHolder = new DelegatingHolder(hostActivity);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshcontent);
        refreshLayout.setColorSchemeResources(R.color.blue_bright_broadcast);
        refreshLayout.setRefreshing(false);
        FirebaseAnalytics.getInstance(hostActivity);
        rootContainer = (LinearLayout) rootView.findViewById(R.id.root_container);
        sliderCard = (MaterialCardView) rootView.findViewById(R.id.cardviewSlider);
        sliderPager = (ViewPager2) rootView.findViewById(R.id.sliderpager);
        MultiTypeAdapter adapter = new MultiTypeAdapter(hostActivity, 5);
        sliderAdapter = adapter;
        sliderPager.setAdapter(adapter);
        searchInput = (EditText) rootView.findViewById(R.id.search_input);
        searchCard = (MaterialCardView) rootView.findViewById(R.id.cardviewsearch);
        // The latest-categories adapter is created empty; its data list is filled further down.
        latestAdapter = new MultiTypeAdapter(hostActivity, 6);
        loadingView = rootView.findViewById(R.id.layoutPlaceholder);
        bannerSlot = rootView.findViewById(R.id.adSlotTop);
        Button button = (Button) rootView.findViewById(R.id.btn_clean);
        featuredSection = (LinearLayout) rootView.findViewById(R.id.featured_section);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView_cat_arrow);
        latestRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerfeaturecontent);
        featuredRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerfeaturedcontent);
        ArrayList arrayList = new ArrayList();
        latestRecycler.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(0);
        latestRecycler.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(0);
        featuredRecycler.setLayoutManager(linearLayoutManager2);
        AppCompatActivity activity = getActivity();
        // The featured adapter starts with an empty items list, so updateFeatured has a list to
        // clear and fill.
        ContentAdapter adapterAux = new ContentAdapter(1);
        // imageContext is static on ContentAdapter, so this sets it for every ContentAdapter.
        ContentAdapter.imageContext = activity;
        adapterAux.items = new ArrayList();
        HomeFragment.featuredAdapter = adapterAux;
        loadingView.setVisibility(View.GONE);
        // Pull-to-refresh is handled by RelatedContentListener in mode 3.
        refreshLayout.setOnRefreshListener(new RelatedContentListener(this, 3));
        HomeBottom.setStatusBarLight(false);
        HomeBottom.applyWindowSettings();
        showNetworkSnackbar();

        ArrayList latestCategories;
        CategoryDao categoryDao = dbHelper.categoryDao;
            ArrayList filterProviderIds = null;
            try {
                AppController ctrl = AppController.getInstance();
                if (ctrl != null) {
                    CountryRepository repoFilter = CountryRepository.getInstance(ctrl);
                    String code = repoFilter.getSelectedCountry(ctrl).code;
                    // A null code uses defaultCode for the filter, but getCategoriesByIds still
                    // receives the code as read, null included.
                    String selCode = code != null ? code : (String) repoFilter.defaultCode;
                    // A LinkedHashSet drops duplicates and keeps insertion order: provider ids
                    // first, then rate-category ids. Example: providers ["10","11"] and special
                    // ids "11" and "" give ["10","11"].
                    Set filters = new LinkedHashSet();
                    filters.addAll(repoFilter.getProviderIds(selCode));
                    // Category ids of every rate type set for this country join the provider filter
                    for (String t : CountryCodes.codes) {
                        String sid = repoFilter.getSpecialId(selCode, t);
                        if (!TextUtils.isEmpty(sid)) filters.add(sid);
                    }
                    filterProviderIds = new ArrayList(filters);
                    latestCategories = categoryDao.getCategoriesByIds(code, filterProviderIds);
                } else {
                    // Without a controller, categories are read with no country and no filter.
                    latestCategories = categoryDao.getCategoriesByIds(null, null);
                }
            } catch (Exception e) {
                // Any exception in the filtered path falls back to the unfiltered query.
                latestCategories = categoryDao.getCategoriesByIds(null, null);
            }
        View emptyView = rootView != null ? rootView.findViewById(R.id.home_empty_state) : null;
        // One flag drives the recycler, the empty view and the adapter update below.
        boolean isEmpty = latestCategories.isEmpty();

        if (latestRecycler != null) {
            latestRecycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            // Fill in the empty-state texts
            if (isEmpty) {
                TextView emptyTitle = emptyView.findViewById(R.id.tv_empty_title);
                TextView emptySubtitle = emptyView.findViewById(R.id.tv_empty_subtitle);
                if (emptyTitle != null) emptyTitle.setText(R.string.empty_home_title);
                if (emptySubtitle != null) emptySubtitle.setText(R.string.empty_home_hint);
            }
        }
        // When not empty, the data list is cleared, refilled and the adapter attached; when empty,
        // the list is only cleared and no adapter is attached.
        if (!isEmpty) {

            MultiTypeAdapter latestAdapter = HomeFragment.latestAdapter;
            ArrayList list = (ArrayList) latestAdapter.data;
            list.clear();
            latestAdapter.notifyDataSetChanged();
            list.addAll(latestCategories);
            latestAdapter.notifyDataSetChanged();
            latestRecycler.setAdapter(latestAdapter);
        } else if (HomeFragment.latestAdapter != null) {
            MultiTypeAdapter latestAdapter = HomeFragment.latestAdapter;
            ArrayList empty = new ArrayList();
            ArrayList list = (ArrayList) latestAdapter.data;
            list.clear();
            latestAdapter.notifyDataSetChanged();
            list.addAll(empty);
            latestAdapter.notifyDataSetChanged();
        }

        // Featured content for the selected country; if anything throws, the lookup is tried again
        // through AppController's context, and finally with a null code.
        try {
            CountryRepository repo = CountryRepository.getInstance(hostActivity);
            AppDatabaseHelper helper = dbHelper;
            String userSelectedCountryCode = repo.getSelectedCountry(hostActivity).code;
            ArrayList featuredContent = helper.contentDao
                    .getFeaturedContents(userSelectedCountryCode);
            updateFeatured(featuredContent);
        } catch (Exception e) {
            ContentDao contentDao = dbHelper.contentDao;
            ArrayList features = null;
            try {
                AppController ctrl = AppController.getInstance();
                if (ctrl != null) {
                    String code = CountryRepository.getInstance(ctrl).getSelectedCountry(ctrl).code;
                    features = contentDao.getFeaturedContents(code);
                } else {
                    features = contentDao.getFeaturedContents(null);
                }
            } catch (Exception ex) {
                features = contentDao.getFeaturedContents(null);
            }
            updateFeatured(features);
        }

        // The sliders load only after the category and featured rows are set up.
        loadSliders();
        relatedContents = new ArrayList();
        // The related list starts empty and shares relatedContents with its adapter.
        relatedAdapter = new ContentListAdapter(hostActivity, relatedContents, 4);
        listRecycler = (RecyclerView) rootView.findViewById(R.id.recycleriall);
        relatedContainer = (LinearLayout) rootView.findViewById(R.id.cardviewContainer);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(1);
        listRecycler.setLayoutManager(linearLayoutManager3);
        listRecycler.setAdapter(relatedAdapter);
        // "YE" stays if the country lookup throws.
        String selCode = "YE";
        try {
            selCode = CountryRepository.getInstance(hostActivity).getSelectedCountry(hostActivity).code;
        } catch (Exception e) {
        }
        // The request asks for type_id 23 with a limit of 12, and the URL is passed through
        // withCountryCode with the selected code.
        String url = ApiUrls.withCountryCode(
                ApiUrls.latestByTypeUrl + "?type_id=23&limit=12&api_key=YOUR_API_KEY",
                selCode);

        // RelatedContentListener in mode 1 handles the response, and mode 2 handles the error.
        RawResponseRequest req = new RawResponseRequest(url, hostActivity,
                new RelatedContentListener(this, 1),
                new RelatedContentListener(this, 2));
        AppController.getInstance().addToRequestQueue(req);

        // The search input and the search card both get a SearchClickListener, told apart by modes
        // 0 and 1.
        searchInput.setOnClickListener(new SearchClickListener(this, 0));
        searchCard.setOnClickListener(new SearchClickListener(this, 1));
        return rootView;
    }

}
