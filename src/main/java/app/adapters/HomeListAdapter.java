/*
 * Backs a RecyclerView in one of three modes, which the chosen constructor fixes in viewType: 0
 * shows Images previews with a remove button, 1 shows recent search queries, and any other value
 * shows CategoryModel rows. The context field holds a different type per mode, and every override
 * casts it and the items list to match that mode. The search-history mode reads and writes queries
 * as JSON under one SharedPreferences key. It keeps at most eight queries, stored oldest first and
 * shown newest first.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import com.google.gson.stream.JsonWriter;

import images.ContentUtils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiUrls;

import app.ui.actions.ClickHandler;

import androidx.appcompat.app.AppCompatActivity;

import holders.CategoryHolder;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.CategoryModel;
import com.pelvavo.khadamatal.models.Images;
import android.view.LayoutInflater;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every override switches on this mode, so it must match the constructor that set it.
     */
    public final int viewType;
    /**
     * The Activity in mode 0, the SharedPreferences in mode 1 (cast by loadSearchHistory and
     * saveSearchQuery), and a String in the category mode.
     */
    public final Object context;
    /**
     * The element type depends on the mode: Images in mode 0, String in mode 1 and CategoryModel
     * in the category mode.
     */
    public List items;
    /**
     * Only the category constructor sets this. Binding reads it to load category images, and
     * ImageClickListener reads it on a click.
     */
    public Object activity;

    public HomeListAdapter(Activity context, ArrayList list) {
        this.viewType = 0;
        this.items = new ArrayList<String>();
        this.context = context;
        this.items = list;
    }

    public HomeListAdapter(AppCompatActivity hostActivity, String modelFragment) {
        this.viewType = 2;
        this.activity = hostActivity;
        this.context = modelFragment;
        this.items = new ArrayList<String>();
    }

    public HomeListAdapter(AppCompatActivity hostActivity) {
        this.viewType = 1;
        this.items = new ArrayList<String>();
        // The preferences must be assigned before the next call, because loadSearchHistory casts
        // context to SharedPreferences.
        this.context = hostActivity.getSharedPreferences("PREF_RECENT_SEARCH_MAIN", 0);
        List loadSearchHistory = loadSearchHistory();
        this.items = loadSearchHistory;
        if (loadSearchHistory == null) {
            this.items = new ArrayList<String>();
        }
        // Storage is oldest first, so reversing puts the newest query at position 0. For example,
        // stored [a, b, c] displays c, b, a.
        Collections.reverse(this.items);
    }

    @Override
    public int getItemCount() {
        int size;
        switch (this.viewType) {
            case 0:
                return items.size();
            // A null list in this mode reports zero rows instead of throwing.
            case 1:
                List history = this.items;
                if (history != null) {
                    size = history.size();
                } else {
                    size = 0;
                }
                return size;
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 2:
                // Maps category id to row type: 1 gives 1, 2 gives 2, 3 or 4 gives 3, 5 gives 5,
                // 100 gives 100, and anything else gives 0. For example, id 4 gives 3 and id 7
                // gives 0.
                int categoryId = ((CategoryModel) this.items.get(position)).category_id_item;
                int itemViewType = 1;
                if (categoryId != 1) {
                    itemViewType = 2;
                    if (categoryId != 2) {
                        itemViewType = 3;
                        if (categoryId != 3 && categoryId != 4) {
                            itemViewType = 5;
                            if (categoryId != 5) {
                                itemViewType = 100;
                                if (categoryId != 100) {
                                    itemViewType = 0;
                                }
                            }
                        }
                    }
                }
                return itemViewType;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // The stored URL is relative and is joined to the content base URL. The listener
                // receives the row position, which the full-screen viewer uses as its start index.
                String imageUrl = ((Images) items.get(position)).getImageUrl();
                ContentUtils.loadImage((Activity) context, ((MediaViewHolder) holder).image, ApiUrls.contentImageBaseUrl + imageUrl);
                ((MediaViewHolder) holder).button.setOnClickListener(new ImageClickListener(this, imageUrl, position));
                return;
            case 1:
                SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) holder;
                // Skips binding when the list is null or the position is beyond its current size.
                if (items != null && position < items.size()) {
                    String historyItem = (String) items.get(position);
                    searchHistoryViewHolder.text.setText(historyItem);
                    searchHistoryViewHolder.row.setOnClickListener(new ClickHandler(this, historyItem, position));
                }
                return;
            default:
                ((CategoryHolder) holder).itemView.setTag(items.get(position));
                CategoryModel item = (CategoryModel) items.get(position);
                ContentUtils.loadCategoryImage((AppCompatActivity) activity, ((CategoryHolder) holder).image, item);
                ((CategoryHolder) holder).title.setText(item.category_title);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The outer switch is on the adapter mode and the inner one on the per-row type from
        // getItemViewType. Types 1 and 2 get their own layouts, and every other type uses
        // row_item_car.
        switch (this.viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false);
                MediaViewHolder mediaViewHolder = new MediaViewHolder(view);
                mediaViewHolder.image = (ImageView) view.findViewById(R.id.image_previews);
                mediaViewHolder.button = view.findViewById(R.id.button_remove_media);
                return mediaViewHolder;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.autocomplete_searchhistory_row, parent, false);
                SearchHistoryViewHolder searchHistoryViewHolder = new SearchHistoryViewHolder(view);
                searchHistoryViewHolder.text = (TextView) view.findViewById(R.id.history_text);
                // The history row container is found under the same id as the media remove button.
                searchHistoryViewHolder.row = (LinearLayout) view.findViewById(R.id.button_remove_media);
                return searchHistoryViewHolder;
            default:
                switch (viewType) {
                    case 1:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_category, parent, false);
                        break;
                    case 2:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_category_wide, parent, false);
                        break;
                    case 3:
                    case 4:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_car, parent, false);
                        break;
                    case 5:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_car, parent, false);
                        break;
                    case 100:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_car, parent, false);
                        break;
                    default:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_car, parent, false);
                        break;
                }
                return new CategoryHolder(this, view);
        }
    }

    /**
     * Works only in mode 1, since it casts context to SharedPreferences. A repeated query moves to
     * the newest end rather than being duplicated. When the list passes eight entries, the oldest
     * at index 0 is dropped: nine entries after adding become eight.
     */
    public void saveSearchQuery(String query) {
        List<String> history = loadSearchHistory();
        if (history == null) {
            history = new ArrayList<>();
        }
        if (history.contains(query)) {
            history.remove(query);
        }
        // Appending keeps the storage order oldest first, which the trim below and the reversal
        // for display rely on.
        history.add(query);
        if (history.size() > 8) {
            history.remove(0);
        }
        Gson jsonMapper = new Gson();
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.queries = history;
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter jsonWriter = jsonMapper.newJsonWriter(stringWriter);
            jsonMapper.toJson(searchHistory, searchHistory.getClass(), jsonWriter);
            // The JSON string is built before the list is reversed, so storage stays oldest first
            // and only the in-memory display list is newest first.
            String json = stringWriter.toString();
            ((SharedPreferences) this.context).edit().putString("_SEARCH_HISTORY_KEY_MAIN", json).apply();
            this.items = history;
            Collections.reverse(this.items);
            // Every row is refreshed, because the reversal can move every position.
            notifyDataSetChanged();
        } catch (IOException e) {
            // Write failures surface as the unchecked JsonIOException.
            throw new JsonIOException(e);
        }

    }

    /**
     * Returns the stored queries oldest first. It returns an empty list when the key is missing or
     * empty, when the JSON parses to null, when queries is null, or when parsing throws, so
     * callers never receive null.
     */
    public List loadSearchHistory() {
        String json = ((SharedPreferences) this.context).getString("_SEARCH_HISTORY_KEY_MAIN", "");
        if (json.isEmpty()) {
            return new ArrayList();
        }
        try {
            SearchHistory history = new Gson().fromJson(json, SearchHistory.class);
            if (history != null) {
                List queries = history.queries;
                return (queries != null) ? queries : new ArrayList();
            }
            return new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
