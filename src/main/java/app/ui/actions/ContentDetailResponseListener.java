/*
 * Turns Volley replies for the content detail screen into state on the given
 * ActivityContentDetail, and reacts to failed requests. One instance serves as both the success
 * and the error listener, and mode picks the behaviour. In onResponse, mode 0 decodes the body as
 * a JSON array of content records and binds each one to the activity, while any other mode refills
 * the activity's related-items list and refreshes its adapter. In onErrorResponse, mode 1 hides
 * the retry layout and every other mode hides the progress view.
 */
package app.ui.actions;

import android.util.Log;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.ContentModel;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentDetailResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Chooses the branch in both callbacks; the success switch singles out mode 0, while the error
     * switch singles out mode 1.
     */
    public final int mode;
    public final ActivityContentDetail detail;

    public ContentDetailResponseListener(ActivityContentDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public void onResponse(Object arg) {
        ActivityContentDetail activity = detail;
        switch (mode) {
            case 0:
                String logTag = activity.logTag;
                Gson gson = new Gson();
                try {
                    // The reply must be a NetworkResponse, and its body bytes are decoded with the
                    // charset named in its headers before JSON parsing; a failed cast lands in the
                    // catch below.
                    String json = new String(((NetworkResponse) arg).data,
                            HttpHeaderParser.parseCharset(((NetworkResponse) arg).headers));
                    JSONArray jsonarray = new JSONArray(json);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);
                        // Each element overwrites activity.content and triggers a bind, so for an
                        // array of three records the screen ends up showing the third; an empty
                        // array leaves the previous content untouched.
                        activity.content = gson.fromJson(obj.toString(), ContentEntity.class);
                        Log.d(logTag, "content_title  =  " + activity.content.content_title);
                        activity.bindContent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(logTag, "JSONException  =  " + e.getMessage());
                }
                break;
            default:
                String TAG = "UpdataListContentAPI: ";
                Gson mapper = new Gson();
                try {
                    String json = new String(((NetworkResponse) arg).data,
                            HttpHeaderParser.parseCharset(((NetworkResponse) arg).headers));
                    JSONArray jsonarray = new JSONArray(json);
                    // The list is cleared only after the body has parsed as an array, so a
                    // malformed body keeps the old related items.
                    activity.relatedItems.clear();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);
                        ContentModel ItemsRepo = mapper.fromJson(obj.toString(), ContentModel.class);
                        Log.d(TAG, "content_title  =  " + ItemsRepo.getContent_title());
                        activity.relatedItems.add(ItemsRepo);
                    }
                    activity.relatedAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e(TAG, "JSONException  =  " + e.getMessage());
                    // Notifying here too lets the adapter show whatever was added before the
                    // failure.
                    activity.relatedAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ActivityContentDetail activity = detail;
        switch (mode) {
            case 1:
                activity.retryLayout.setVisibility(View.GONE);
                Log.e("UpdataListContentAPI: ", "sendContentRequestFirstTime onErrorResponse = " + error);
                break;
            default:
                activity.progressView.setVisibility(View.GONE);
                Log.e("UpdataListContentAPI: ", "sendContentRequestFirstTime onErrorResponse = " + error);
                break;
        }
    }
}
