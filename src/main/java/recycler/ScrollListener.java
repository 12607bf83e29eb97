package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.utils.AppController;

import app.api.RawResponseRequest;
import app.api.ApiUrls;
import app.categories.CategoryListFragment;
import app.categories.ContentResponseListener;
import app.ui.actions.SearchResponseListener;
import app.util.StringHelper;
import android.net.Uri;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;

/**
 * Paging of network lists: when a list scrolled down cannot scroll further, the next page is
 * asked for. Kind 2: a category list (or its picked sub-category), from the last content id it
 * holds (answers go to ContentResponseListener kinds 1 and 2, which append and set loaded back).
 * Kind 1: the online search, the next page after lastId while a search is shown and no request
 * runs.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public ScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.canScrollVertically(1)) return;
        if (kind == 2) {
            CategoryListFragment fragment = (CategoryListFragment) owner;
            if (!fragment.loaded || fragment.activity == null) return;
            fragment.loaded = false;
            fragment.loadingBar.setVisibility(View.VISIBLE);
            // Once a sub-category chip is picked (categoryId no longer the loaded category), its
            // own list is paged.
            String url = fragment.categoryId.equals(fragment.searchText)
                    ? ApiUrls.buildMainCategoryContentUrl(fragment.searchText, fragment.lastId)
                    : ApiUrls.buildCategoryContentUrl(fragment.categoryId, fragment.lastId);
            AppController.getInstance().addToRequestQueue(new RawResponseRequest(url, fragment.activity,
                    new ContentResponseListener(fragment, 1), new ContentResponseListener(fragment, 2)));
        } else if (kind == 1) {
            ActivitySearchContentOnline search = (ActivitySearchContentOnline) owner;
            if (!search.initialLoad || !search.searchActive || search.keyword == null) return;
            search.initialLoad = false;
            String url = StringHelper.appendAndBuild(new StringBuilder().append(ApiUrls.searchUrl).append("?keyword=")
                    .append(Uri.encode(search.keyword)).append("&last_id="), search.lastId, "&limit=20&api_key=YOUR_API_KEY");
            AppController.getInstance().addToRequestQueue(new RawResponseRequest(url, search,
                    new SearchResponseListener(search, 4), new SearchResponseListener(search, 4)));
        }
    }
}
