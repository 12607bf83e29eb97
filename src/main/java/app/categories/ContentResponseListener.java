/*
 * Handles Volley results for CategoryListFragment: one class serves both success and failure, and
 * the int kind chooses the branch. Every branch ends by hiding the fragment's loading bar. Success
 * branches decode the body with the charset from the response headers and parse it as a JSON
 * array. Each element becomes a ContentModel via Gson and is added to fragment.contentItems before
 * contentAdapter is notified; kind 3 and the default branch clear the list first, while kinds 1
 * and 5 append. Each element also overwrites fragment.lastId, and each branch sets either loaded
 * or errorShown.
 */
package app.categories;

import com.pelvavo.khadamatal.R;

import com.google.gson.Gson;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelvavo.khadamatal.models.ContentModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ContentListAdapter;

import com.google.android.material.snackbar.Snackbar;

public final class ContentResponseListener implements Response.Listener, Response.ErrorListener {
  // selects the branch taken in the callbacks below
  public final int kind;
  /**
   * Every branch reads loadingBar and some read snackbarParent; onCreateView sets both before its
   * first loadContent call.
   */
  public final CategoryListFragment fragment;

  public ContentResponseListener(CategoryListFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError volleyError) {
    // Kinds 2 and 4 set loaded back to true, while kind 6 and every other kind set errorShown.
    // Only 2 and 6 show the load-error snackbar, so a failed first load (kind 4) just hides the
    // bar.
    int kind = this.kind;
    CategoryListFragment fragment = this.fragment;
    switch (kind) {
      case 2:
        // 8 is View.GONE.
        fragment.loadingBar.setVisibility(8);
        fragment.loaded = true;
        Snackbar.make(fragment.snackbarParent, R.string.content_load_error, 0).show();
        return;
      case 4:
        fragment.loadingBar.setVisibility(8);
        fragment.loaded = true;
        return;
      case 6:
        fragment.loadingBar.setVisibility(8);
        fragment.errorShown = true;
        Snackbar.make(fragment.snackbarParent, R.string.content_load_error, 0).show();
        return;
      default:
        fragment.loadingBar.setVisibility(8);
        fragment.errorShown = true;
        return;
    }
  }

  @Override // com.android.volley.Response.Listener
  public final void onResponse(Object obj) {
    ContentModel contentModel;
    int kind = this.kind;
    // The cast needs the request to deliver a raw NetworkResponse. Any other object throws
    // ClassCastException here, before any branch runs.
    NetworkResponse networkResponse = (NetworkResponse) obj;
    int position = 0;
    CategoryListFragment fragment = this.fragment;
    switch (kind) {
      // Any kind without its own case, such as 0, lands here and fully replaces the list.
      default: {
        Gson jsonMapper = new Gson();
        fragment.errorShown = true;
        try {
          String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
          JSONArray array = new JSONArray(json);
          ContentModel model = new ContentModel();
          // Cleared only after the array parses, so a body that is not a JSON array keeps the old
          // items. The adapter's own items list is cleared too before the refill.
          fragment.contentItems.clear();
          ContentListAdapter contentListAdapter = fragment.contentAdapter;
          contentListAdapter.items.clear();
          contentListAdapter.notifyDataSetChanged();
          for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // If an element has no content_id, getString throws JSONException before fromJson
            // runs. The previous element's model (or the blank one made above, for the first
            // element) is then added again.
            try {
              // lastId is overwritten for every item, so after the loop it holds the id of the
              // last item that had one. loadContent resets it to "0" before building its URL.
              fragment.lastId = item.getString("content_id");
              model = jsonMapper.fromJson(item.toString(), ContentModel.class);
              Log.d("UpdataListContentAPI: ", "content_title  =  " + model.getContent_title());
            } catch (JSONException e) {
              e.printStackTrace();
              Log.e("UpdataListContentAPI: ", "JSONException  =  " + e.getMessage());
            }
            contentModel = model;
            fragment.contentItems.add(contentModel);
          }
          fragment.contentAdapter.notifyDataSetChanged();
          fragment.loadingBar.setVisibility(8);
          return;
        } catch (Exception e) {
          Log.e("UpdataListContentAPI: ", "Exception error  =  " + e.getMessage());
          fragment.loadingBar.setVisibility(8);
          return;
        }
      }
      // Appends a further batch without clearing, so existing items stay. On a failed parse it
      // also shows the load-error snackbar.
      case 1: {
        Gson jsonMapper = new Gson();
        fragment.loaded = true;
        try {
          String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
          JSONArray array = new JSONArray(json);
          ContentModel lastModel = new ContentModel();
          int i = 0;
          while (i < array.length()) {
            JSONObject item = array.getJSONObject(i);
            try {
              fragment.lastId = item.getString("content_id");
              contentModel = jsonMapper.fromJson(item.toString(), ContentModel.class);
              Log.d("UpdataListContentAPI: ", "content_title  =  " + contentModel.getContent_title());
            } catch (JSONException e) {
              e.printStackTrace();
              Log.e("UpdataListContentAPI: ", "JSONException  =  " + e.getMessage());
              // Worked case: for [{content_id:"7",...}, {title only}], the second element reuses
              // the first element's model, so the same object appears twice and lastId stays "7".
              contentModel = lastModel;
            }
            fragment.contentItems.add(contentModel);
            lastModel = contentModel;
            i++;
          }
          fragment.contentAdapter.notifyDataSetChanged();
          fragment.loadingBar.setVisibility(8);
          return;
        } catch (Exception e) {
          Log.e("UpdataListContentAPI: ", "Exception error  =  " + e.getMessage());
          fragment.loadingBar.setVisibility(8);
          fragment.loaded = true;
          Snackbar.make(fragment.snackbarParent, R.string.content_load_error, 0).show();
          return;
        }
      }
      // This is the branch loadContent registers for success, and it replaces the list. An empty
      // array leaves the list empty and lastId at the "0" that loadContent set. A body that fails
      // to parse keeps the old items, because the clear comes after the array is built, and shows
      // no snackbar.
      case 3: {
        Gson jsonMapper = new Gson();
        fragment.loaded = true;
        try {
          String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
          JSONArray array = new JSONArray(json);
          ContentModel lastModel = new ContentModel();
          fragment.contentItems.clear();
          int i = 0;
          while (i < array.length()) {
            JSONObject item = array.getJSONObject(i);
            try {
              fragment.lastId = item.getString("content_id");
              contentModel = jsonMapper.fromJson(item.toString(), ContentModel.class);
              Log.d("UpdataListContentAPI: ", "content_title  =  " + contentModel.getContent_title());
            } catch (JSONException e) {
              e.printStackTrace();
              Log.e("UpdataListContentAPI: ", "JSONException  =  " + e.getMessage());
              contentModel = lastModel;
            }
            fragment.contentItems.add(contentModel);
            lastModel = contentModel;
            i++;
          }
          fragment.contentAdapter.notifyDataSetChanged();
          fragment.loadingBar.setVisibility(8);
          return;
        } catch (Exception ignored) {
          fragment.loadingBar.setVisibility(8);
          return;
        }
      }
      // Appends like kind 1 but sets errorShown instead of loaded, and shows no snackbar on
      // failure. It walks the array with the position counter declared at the top of onResponse.
      case 5: {
        Gson jsonMapper = new Gson();
        fragment.errorShown = true;
        try {
          String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
          JSONArray array = new JSONArray(json);
          ContentModel lastModel = new ContentModel();
          while (position < array.length()) {
            JSONObject item = array.getJSONObject(position);
            try {
              fragment.lastId = item.getString("content_id");
              contentModel = jsonMapper.fromJson(item.toString(), ContentModel.class);
              Log.d("UpdataListContentAPI: ", "content_title  =  " + contentModel.getContent_title());
            } catch (JSONException e) {
              e.printStackTrace();
              Log.e("UpdataListContentAPI: ", "JSONException  =  " + e.getMessage());
              contentModel = lastModel;
            }
            fragment.contentItems.add(contentModel);
            lastModel = contentModel;
            position++;
          }
          fragment.contentAdapter.notifyDataSetChanged();
          fragment.loadingBar.setVisibility(8);
          return;
        } catch (Exception e) {
          fragment.loadingBar.setVisibility(8);
          Log.e("UpdataListContentAPI: ", "Exception error  =  " + e.getMessage());
          return;
        }
      }
    }
  }
}
