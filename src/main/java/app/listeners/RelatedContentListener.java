/*
 * Receives the home screen's related-content network results and pull-to-refresh gestures for
 * HomeFragment. onResponse decodes the raw body with the charset named in its headers and parses
 * it as a JSON array. It maps each element to a ContentModel, replaces the fragment's
 * relatedContents list, and shows the related container only when the list ends up non-empty. On
 * error, action 0 only hides the loading view, and any other action logs the error and hides the
 * related container. onRefresh ignores the action code and reloads the fragment's content.
 */
package app.listeners;

import com.google.gson.Gson;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.util.Log;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;
import com.pelvavo.khadamatal.models.ContentModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only the error branch depends on action; onResponse and onRefresh behave the same for every
 * action value.
 */
public final class RelatedContentListener implements Response.ErrorListener, Response.Listener, SwipeRefreshLayout.OnRefreshListener {

    public final int action;
    public final HomeFragment fragment;

    public RelatedContentListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (action) {
            case 0 -> {
                final HomeFragment frag = this.fragment;
                // A visible loading view is hidden.
                if (frag.loadingView.getVisibility() == View.VISIBLE) {
                    frag.loadingView.setVisibility(View.GONE);
                }
            }
            default -> {
                final String message = "getRelated Exception = " + error;
                Log.e(fragment.logTag, message);
                fragment.relatedContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(Object object) {
        // The callback object must be a NetworkResponse; this cast sits outside the try, so any
        // other type throws straight to the caller.
        final NetworkResponse response = (NetworkResponse) object;
        final HomeFragment fragment = this.fragment;
        final String logTag = fragment.logTag;
        final Gson jsonMapper = new Gson();
        try {
            // parseCharset falls back to Volley's default charset when the Content-Type header
            // names none.
            final String encoding = HttpHeaderParser.parseCharset(response.headers);
            final String jsonString = new String(response.data, encoding);
            final JSONArray jsonArray = new JSONArray(jsonString);
            // The list is cleared only after the body has parsed as an array, so a malformed body
            // leaves the old items in place while the catch hides the container.
            fragment.relatedContents.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final String json = jsonObject.toString();
                // Each element is re-serialised to a string for Gson to bind; an element that is
                // not an object makes getJSONObject throw, which ends the loop with the items
                // added so far.
                final ContentModel item = jsonMapper.fromJson(json, ContentModel.class);
                Log.d(logTag, "getRelated content_title = " + item.getContent_title());
                fragment.relatedContents.add(item);
            }
            fragment.relatedAdapter.notifyDataSetChanged();
            // Example: an empty array "[]" clears the list, notifies the adapter and then hides
            // the container.
            if (fragment.relatedContents.isEmpty()) {
                fragment.relatedContainer.setVisibility(View.GONE);
            } else {
                fragment.relatedContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception ej) {
            Log.e(logTag, "getRelated JSONException = "+ ej.getMessage());
            fragment.relatedContainer.setVisibility(View.GONE);
        }
    }

    /** Pull-to-refresh on the home screen (action 3). */
    @Override
    public void onRefresh() {
        fragment.refreshContent();
    }
}
