/*
 * Drives the online content search screen's results and filters. One instance can serve as the
 * Volley success and error listener, the suggestion callback and the category chip listener; mode
 * affects only the Volley callbacks. Replies are JSON arrays of content records that replace the
 * current results, keeping only records whose type id matches the selected category. Every Volley
 * callback sets initialLoad to true and hides the progress layout, and mode 0 on success or mode 1
 * on error also refreshes the results' visibility.
 */
package app.ui.actions;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.models.ContentModel;

import java.util.List;

import com.google.android.material.chip.ChipGroup;
import app.callbacks.SuggestionClickListener;
import com.google.gson.Gson;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResponseListener
        implements Response.Listener, Response.ErrorListener,
        SuggestionClickListener, ChipGroup.OnCheckedStateChangeListener {
    public final int mode;
    public final ActivitySearchContentOnline online;

    public SearchResponseListener(ActivitySearchContentOnline online, int mode) {
        this.mode = mode;
        this.online = online;
    }

    @Override
    public void onSuggestionSelected(String term) {
        ActivitySearchContentOnline search = online;
        search.searchEditText.setText(term);
        // Puts the cursor at the end of the inserted term, e.g. at position 5 for a five-letter
        // term.
        search.searchEditText.setSelection(search.searchEditText.getText().length());
        // Suggestions are hidden and the keyboard dismissed before performSearch, which then works
        // on the text just set.
        search.hideSuggestions();
        View view = search.activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) search.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        search.performSearch();
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List ids) {
        ActivitySearchContentOnline search = online;
        // An empty id list means no chip is checked, which maps to the unfiltered "all" category.
        if (ids.isEmpty()) {
            search.categoryType = "all";
        } else {
            // Only the first checked id is read, so with several checked chips the earliest in the
            // list decides; an unrecognised chip falls back to "all".
            int id = (Integer) ids.get(0);
            if (id == R.id.chip_audios) {
                search.categoryType = "23";
            } else if (id == R.id.chip_videos) {
                search.categoryType = "16";
            } else if (id == R.id.chip_images) {
                search.categoryType = "15";
            } else {
                search.categoryType = "all";
            }
        }
        // The new category takes effect at once only when a search is showing with a non-empty
        // keyword; otherwise it waits for the next search.
        if (search.searchActive && search.keyword != null && !search.keyword.isEmpty()) {
            search.searchOnline(search.keyword);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ActivitySearchContentOnline search = online;
        switch (mode) {
            case 1: {
                // Set on failure as well as on success, matching the response handler.
                search.initialLoad = true;
                Snackbar.make(search.rootLayout,
                                R.string.search_failed, 0).show();
                search.progressLayout.setVisibility(View.GONE);
                search.updateResultsVisibility();
                break;
            }
            default: {
                String msg = "" + error;
                // Unlike mode 1, this branch logs the error and leaves the results' visibility as
                // it was.
                Log.e(search.logTag, msg);
                search.initialLoad = true;
                Snackbar.make(search.rootLayout,
                                R.string.search_content_box_search_faild, 0).show();
                search.progressLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onResponse(Object arg) {
        ActivitySearchContentOnline search = online;
        switch (mode) {
            case 0: {
                String TAG = search.logTag;
                Gson mapper = new Gson();
                search.initialLoad = true;
                try {
                    String json = new String(((NetworkResponse) arg).data,
                            HttpHeaderParser.parseCharset(((NetworkResponse) arg).headers));
                    JSONArray jsonarray = new JSONArray(json);
                    // Clearing happens only after the body has parsed as an array, so a malformed
                    // reply leaves the previous results in place.
                    search.resultList.clear();
                    search.resultAdapter.items.clear();
                    search.resultAdapter.notifyDataSetChanged();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);
                        ContentModel repo;
                        try {
                            // lastId takes each record's content_id in turn, whether the record is
                            // kept or not, so after the loop it holds the last record's id; a
                            // record without content_id throws JSONException and is skipped.
                            search.lastId = obj.getString("content_id");
                            repo = mapper.fromJson(
                                    obj.toString(), ContentModel.class);
                            Log.d(TAG,
                                    "performSearchFirstTime content_title  =  " + repo.getContent_title());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG,
                                    "performSearchFirstTime JSONException  =  " + e.getMessage());
                            continue;
                        }
                        // With categoryType "all" every record is kept; otherwise the record's
                        // type id must equal the selected value exactly, and any other record is
                        // dropped.
                        boolean matchesFilter =
                                "all".equals(search.categoryType) ||
                                        search.categoryType.equals(repo.getContent_type_id());
                        if (matchesFilter) {
                            search.resultList.add(repo);
                        }
                    }
                    search.resultAdapter.notifyDataSetChanged();
                    search.progressLayout.setVisibility(View.GONE);
                    search.updateResultsVisibility();
                    // The breaks inside both the try and the catch keep mode 0 from falling
                    // through into the default branch.
                    break;
                } catch (Exception e) {
                    Log.e(TAG,
                            "performSearchFirstTime Exception error =  " + e.getMessage());
                    search.progressLayout.setVisibility(View.GONE);
                    search.updateResultsVisibility();
                    break;
                }
            }
            default: {
                String TAG = search.logTag;
                Gson mapper = new Gson();
                search.initialLoad = true;
                try {
                    String json = new String(((NetworkResponse) arg).data,
                            HttpHeaderParser.parseCharset(((NetworkResponse) arg).headers));
                    JSONArray jsonarray = new JSONArray(json);
                    search.resultList.clear();
                    search.resultAdapter.items.clear();
                    search.resultAdapter.notifyDataSetChanged();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);
                        ContentModel repo;
                        try {
                            search.lastId = obj.getString("content_id");
                            repo = mapper.fromJson(
                                    obj.toString(), ContentModel.class);
                            Log.d(TAG,
                                    "content_title  =  " + repo.getContent_title());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG, "JSONException  =  " + e.getMessage());
                            continue;
                        }
                        boolean matchesFilter =
                                "all".equals(search.categoryType) ||
                                        search.categoryType.equals(repo.getContent_type_id());
                        if (matchesFilter) {
                            search.resultList.add(repo);
                        }
                    }
                    search.resultAdapter.notifyDataSetChanged();
                    search.progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e(TAG, "performSearch Exception error =  " + e.getMessage());
                    search.progressLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
