/*
 * Shows one category screen with its sub-categories in a grid and its content items in a list or
 * two-column grid. For provider categories and parent-id "0" categories it also shows a header
 * with the category's title, image and provider action buttons. onCreateView does all setup in one
 * pass: it reads the id and title from the argument bundle, looks up per-category settings through
 * AppDatabaseHelper, and queries content through two database links. The provider buttons get
 * CategoryClickListener instances that call back into openCategory. openCategory builds a bundle
 * for another category and hands it to ContentNavigator, and the lifecycle callbacks keep the
 * bottom navigation in step through HomeBottom.
 */
package app.categories;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContentListAdapter;
import app.adapters.HomeListAdapter;
import app.countries.CountryRepository;
import app.database.AppDatabaseHelper;
import app.database.ContentDao;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.platform.model.ProviderHub;
import app.ui.actions.ScreenClickListener;

import androidx.appcompat.app.ActionBar;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import images.ContentUtils;
import java.util.ArrayList;
import java.util.HashSet;

public class CategoryFragment extends Fragment {

    /**
     * Set in onCreateView. openCategory and the official-app button do nothing while it is null.
     */
    public AppCompatActivity activity;
    public AppDatabaseHelper dataHelper;
    public RecyclerView categoryGrid;
    public EditText searchView;
    public View moreButton;
    public RecyclerView contentList;
    public String categoryId, categoryTitle, categoryColor,categoryImage;
    /**
     * gridManager lays out the sub-category grid. listLayoutManager is assigned only when the
     * content list uses two columns and stays null otherwise.
     */
    public GridLayoutManager gridManager, listLayoutManager;
    public int contentType;
    public View rootView;
    /**
     * CategorySpanSizeLookup reads this adapter to decide which content rows span both columns.
     */
    public ContentListAdapter contentAdapter;
    public HomeListAdapter categoryAdapter;

    /**
     * Shows or hides an optional action button and attaches the listener only when the button is
     * shown, so a hidden button keeps any listener it already had. A null view is skipped, since
     * findViewById returns null when the layout lacks the id.
     */
    public static void setOptionalClick(
            TextView v,
            boolean show,
            View.OnClickListener listener) {
        if (v == null) {
            return;
        }
        v.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            v.setOnClickListener(listener);
        }
    }

    @Override
    public final void onPause() {
        mCalled = true;
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // Start and resume both reset the bottom navigation and reapply the window settings, so
        // coming back to this screen restores them.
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

    @Override
    public final void onDestroy() {
        mCalled = true;
        // On destroy the navigation is fully reset only if the home screen is showing; otherwise
        // only its visibility is updated.
        if (HomeBottom.isOnHomeScreen())
            HomeBottom.resetNavigation();
        else
            HomeBottom.updateBottomNavVisibility();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Everything after inflation depends on the argument bundle mArguments. Without it, the inflated
        // view is returned unbound.
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // view must be created while attached.
        activity = requireActivity();
        dataHelper = new AppDatabaseHelper(activity);
        Bundle
                bundle = mArguments;
        if (bundle != null) {
            // A missing id becomes an empty string, and that string flows into every lookup and
            // query below.
            categoryId = bundle.getString("id", "");
            bundle.getString("main_sub_id", "0");
            categoryTitle = bundle.getString("category_title", "");
            categoryColor = dataHelper.categoryDao.getValue(categoryId, "category_color", "#1B8A28");
            categoryImage = dataHelper.categoryDao.getValue(categoryId, "category_image", "");
            dataHelper.categoryDao.getValue(categoryId, "category_type_id", "0");
            try {
                // A null or empty colour or image is replaced with a fixed default, so later code
                // can rely on both being non-empty.
                if (categoryColor == null || categoryColor.equals(""))
                    categoryColor = "#1B8A28";
                if (categoryImage == null || categoryImage.equals(""))
                    categoryImage = "#670d49234819b5051cf575a7405dd7a6.png";
            } catch (Exception exception) {
            }
            // activity is declared as AppCompatActivity, so this check only fails when activity is null.
            if (activity instanceof AppCompatActivity) {
            AppCompatActivity host = activity;
            if (host.getSupportActionBar()!=null)
                host.getSupportActionBar().setTitle(categoryTitle);
            }
            HomeBottom.resetNavigation();
            HomeBottom.applyWindowSettings();
            categoryGrid = rootView.findViewById(R.id.category_grid);

            contentList = rootView.findViewById(R.id.content_list);
            moreButton = rootView.findViewById(R.id.bt_category);
            searchView = rootView.findViewById(R.id.f_content_searchview);
            // The grid starts with three columns and is rebuilt below once the number of
            // sub-categories is known.
            int defaultSpanCount = 3;
            gridManager = new GridLayoutManager(defaultSpanCount);
            categoryGrid.setLayoutManager(gridManager);
            View providerHubSection = rootView.findViewById(R.id.f_content_provider_hub);
            if (providerHubSection != null) {
                boolean showProviderHub = false;
                try {
                    // The header is shown when this category is one of the selected country's
                    // provider ids or its parent id reads as "0". Any exception from the country
                    // lookup leaves showProviderHub false.
                    if (CountryRepository.getInstance(activity).getProviderIds(CountryRepository.getInstance(activity).getSelectedCountry(activity).code).contains(this.categoryId)
                            || "0".equals(dataHelper.categoryDao.getValue(this.categoryId, "category_parent_id", "0")))
                        showProviderHub = true;
                } catch (Exception e) {
                    // the section stays hidden
                }
                if (showProviderHub) {
                    providerHubSection.setVisibility(View.VISIBLE);
                    TextView fpTitle = rootView.findViewById(R.id.f_content_provider_title);
                    ImageView fpIcon = rootView.findViewById(R.id.f_content_search_icon);
                    if (fpTitle != null)
                        fpTitle.setText(categoryTitle);
                    if (fpIcon != null) {
                        // The image loader takes a CategoryModel, so a temporary one is filled
                        // with just this category's id, title and image.
                        com.pelvavo.khadamatal.models.CategoryModel cm = new com.pelvavo.khadamatal.models.CategoryModel();
                        cm.category_id = categoryId;
                        cm.category_title = categoryTitle;
                        cm.category_image = categoryImage;
                        ContentUtils.loadCategoryImage(activity, fpIcon, cm);
                    }
                    LinearLayout fpActions = rootView.findViewById(R.id.f_content_provider_actions);
                    TextView fpFaq = rootView.findViewById(R.id.f_content_bt_faq);
                    TextView fpLocations = rootView.findViewById(R.id.f_content_bt_locations);
                    TextView fpOfficialApp = rootView.findViewById(R.id.f_content_bt_official_app);
                    if (fpActions != null) {
                        CountryRepository repo = CountryRepository.getInstance(activity);
                        // The provider record is found by the selected country's code and this
                        // category id. If there is none, or it offers no action, the whole action
                        // row is hidden.
                        ProviderHub provider = repo.findProviderHub(repo.getSelectedCountry(activity).code, categoryId);
                        if (provider != null && provider.hasAny()) {
                            fpActions.setVisibility(View.VISIBLE);
                            // Each button gets its own listener, and its kind (0 FAQ, 1 locations,
                            // 2 official app) picks the branch taken in
                            // CategoryClickListener.onClick.
                            setOptionalClick(fpFaq, provider.hasFaq(), new CategoryClickListener(this, provider, 0));
                            setOptionalClick(fpLocations, provider.hasLocations(), new CategoryClickListener(this, provider, 1));
                            setOptionalClick(fpOfficialApp, provider.hasOfficialApp(), new CategoryClickListener(this, provider, 2));
                        } else {
                            fpActions.setVisibility(View.GONE);
                        }
                    }
                } else {
                    providerHubSection.setVisibility(View.GONE);
                }
            }
            ArrayList categoriesModel = dataHelper.getCategoriesByParent(categoryId);
            int spanCount = defaultSpanCount;
            int itemCount = categoriesModel.size();
            // Two columns are used for 2 or 4 items, or for more than 4 when the count leaves
            // remainder 1 after dividing by 3. For example, 7 or 10 items give 2 columns, while 1,
            // 3, 5, 6 and 8 keep 3.
            if (itemCount > 0 && (itemCount == 2 || itemCount == 4 || (itemCount > 4 && itemCount % 3 == 1))) {
                spanCount = 2;
            }
            // gridManager was set above and is not null, so the manager is replaced only when the
            // span count differs from 3.
            if (!(gridManager instanceof GridLayoutManager) ||
                    gridManager.getSpanCount() != spanCount) {

                gridManager = new GridLayoutManager(spanCount);
                categoryGrid.setLayoutManager(gridManager);
            }


            categoryAdapter = new HomeListAdapter(activity, categoryId);
            // Stable ids can only be switched on while the adapter has no observers, which is why
            // this runs before setAdapter attaches the grid.
            if (categoryAdapter.hasObservers())
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            categoryAdapter.mHasStableIds = true;
            HomeListAdapter squareAdapter = categoryAdapter;
            // The adapter's list is cleared and refilled with the sub-categories loaded above,
            // with a change notification after each step.
            squareAdapter.items.clear();
            squareAdapter.notifyDataSetChanged();
            squareAdapter.items.addAll(categoriesModel);
            squareAdapter.notifyDataSetChanged();
            categoryGrid.setAdapter(categoryAdapter);
            ArrayList arrayList = dataHelper.getCategoriesByParent(categoryId);
            // The grid is hidden when the category has no child categories.
            if (arrayList.isEmpty())
                categoryGrid.setVisibility(View.GONE);
            try {
                // Row layout code for the content adapter. A missing or non-numeric value such as
                // "abc" gives 4.
                contentType = Integer.parseInt(dataHelper.categoryDao.getValue(categoryId, "content_id_item", "4"));
            } catch (Exception exception) {
                contentType = 4;
            }
            ContentDao contentDao = dataHelper.contentDao;
            ArrayList contents = new ArrayList<>();
            // Holds the content ids already collected. Items come from two queries, and this set
            // keeps each id once, in the order it was first seen.
            HashSet<Integer> seenIds = new HashSet<>();
            SQLiteDatabase database = contentDao.helper.getReadableDatabase();
            // First source is content linked through content_category_table, newest updatadata
            // first, excluding content_type_id 27. categoryId is bound as a parameter rather than
            // placed in the SQL text.
            Cursor cursor = database.rawQuery("SELECT DISTINCT c.* FROM content c INNER JOIN content_category_table cc ON c.content_id = cc.c_content_id WHERE cc.c_category_id = ? AND c.content_type_id != 27 ORDER BY c.updatadata DESC",
                    new String[]{categoryId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int contentId = cursor.getInt(cursor.getColumnIndex("content_id"));
                    if (!seenIds.contains(contentId)) {
                        contents.add(ContentEntity.extractContentEntityFromCursor(cursor));
                        seenIds.add(contentId);
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // Second source is content whose own content_category_id is this category. Rows
            // already found through the link table are skipped, so linked items come first, and
            // each group is ordered newest first.
            Cursor directCursor = database.rawQuery("SELECT * FROM content WHERE content_category_id = ?  AND content_type_id != 27 ORDER BY updatadata DESC",
                    new String[]{categoryId});
            if (directCursor != null && directCursor.moveToFirst()) {
                do {
                    int contentId = directCursor.getInt(directCursor.getColumnIndex("content_id"));
                    if (!seenIds.contains(contentId)) {
                        contents.add(ContentEntity.extractContentEntityFromCursor(directCursor));
                        seenIds.add(contentId);
                    }
                } while (directCursor.moveToNext());
            }
            if (directCursor != null) {
                directCursor.close();
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
            try {
                // category_laymanger picks the content layout: an empty value or "1" gives a
                // vertical list, and "2" gives a two-column grid.
                String category_laymanger = dataHelper.categoryDao.getValue(categoryId, "category_laymanger", "1");
                if (category_laymanger.isEmpty()) {
                    linearLayoutManager = new LinearLayoutManager(1);
                    contentList.setLayoutManager(linearLayoutManager);
                } else {
                    if (category_laymanger.equals("1")) {
                        linearLayoutManager = new LinearLayoutManager(1);
                        contentList.setLayoutManager(linearLayoutManager);
                    }
                    if (category_laymanger.equals("2")) {
                        // GridLayoutManager extends LinearLayoutManager, so this variable can hold
                        // one. listLayoutManager is the instance actually attached, and it later
                        // receives the span lookup.
                        linearLayoutManager = new GridLayoutManager(2);
                        listLayoutManager = new GridLayoutManager(2);
                        contentList.setLayoutManager(listLayoutManager);
                    }
                }

            } catch (Exception exception) {
                // If the layout lookup throws, the vertical list is used.
                linearLayoutManager = new LinearLayoutManager(1);
            }
            // Any other value, or a failed lookup, gives the vertical list.
            if (contentList.getLayoutManager() == null) contentList.setLayoutManager(linearLayoutManager);

            contentList.setNestedScrollingEnabled(true);
            // The adapter starts with an empty item list and the row layout code; the collected
            // content is added after the span lookup is set.
            ContentListAdapter adapter = new ContentListAdapter(0);
            // primaryContext is static, so every ContentListAdapter sees the activity set by the
            // most recent fragment.
            ContentListAdapter.primaryContext = activity;
            adapter.items = new ArrayList<>();
            adapter.contentType = contentType;
            contentAdapter = adapter;
            try{
                // For a vertical list, listLayoutManager is unset and this call throws. The
                // list is then left without a span lookup.
                listLayoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this));
            }catch (Exception e){
                // listLayoutManager is only set for the two-column layout
            }
            contentAdapter.items.clear();
            contentAdapter.items.addAll(contents);
            contentAdapter.notifyDataSetChanged();
            contentList.setAdapter(contentAdapter);
            contentAdapter.notifyDataSetChanged();
            // One ScreenClickListener with code 8 serves both the more button and the search
            // field. Either view may be missing from the layout, so each is null-checked.
            ScreenClickListener listener = new ScreenClickListener(8, this);
            if (moreButton != null) {
                moreButton.setOnClickListener(listener);
            }
            if (searchView != null) {
                searchView.setOnClickListener(listener);
            }
        }
        return rootView;
    }

    /**
     * Opens another category screen; a null or empty id, or no host activity, does nothing. The
     * bundle uses the keys onCreateView reads, with the title and colour looked up in the database
     * for the target id.
     */
    public final void openCategory(String categoryId) {
        if (categoryId == null || categoryId.isEmpty() || activity == null)
            return;
        Bundle
                bundle = new Bundle();
        bundle.putString("id", categoryId);
        bundle.putString("main_sub_id", "0");
        bundle.putString("category_title", dataHelper.getCategoryTitle(categoryId));
        bundle.putString("category_color", dataHelper.categoryDao.getValue(categoryId, "category_color", "#1B8A28"));
        content.ContentNavigator.open(activity, bundle);
    }
}
