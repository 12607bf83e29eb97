/*
 * A GET request (method 0) that hands the raw NetworkResponse to its listener instead of parsed
 * text. Volley stores the response in its cache with lifetimes set here rather than by the server.
 * parseNetworkResponse builds the cache entry and returns the response object itself, which
 * deliverResponse then passes on unchanged. On failure, if an activity was given, a toast for HTTP
 * 429 or 400 is posted to the UI thread before the error listener is called.
 */
package app.api;

import android.app.Activity;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

public final class RawResponseRequest extends Request {
    public final Response.ErrorListener errorListener;
    public final Activity activity;
    public final Response.Listener listener;

    public RawResponseRequest(String str, Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        super(0, str, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.activity = activity;
    }

    public final void deliverError(VolleyError volleyError) {
        NetworkResponse networkResponse;
        Activity activity = this.activity;
        // The status toasts are skipped when no activity was given or the error carries no HTTP
        // response, as with a timeout. Only the codes 429 and 400 get a toast.
        if (!(activity == null || (networkResponse = volleyError.networkResponse) == null)) {
            int statusCode = networkResponse.statusCode;
            if (statusCode == 429) {
                activity.runOnUiThread(new ToastRunnable(this, 0));
            } else if (statusCode == 400) {
                activity.runOnUiThread(new ToastRunnable(this, 1));
            }
        }
        // The error listener runs in every case, after any toast has been posted.
        this.errorListener.onErrorResponse(volleyError);
    }

    public final void deliverResponse(Object obj) {
        // The cast holds because parseNetworkResponse returns the NetworkResponse itself as the
        // result.
        this.listener.onResponse((NetworkResponse) obj);
    }

    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        // Starts from the entry Volley derives from the cache headers. When parseCacheHeaders
        // returns null, a blank entry is used so the response is still cached.
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        if (entry == null) {
            entry = new Cache.Entry();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // 7776000000 ms is 90 days (90 × 86400000). After the 5-second soft TTL, Volley serves the
        // cached copy but also refetches it. After the 90-day hard TTL, the cached copy is no
        // longer used. Both values replace whatever the headers gave.
        long expiry = currentTimeMillis + 7776000000L;
        entry.data = networkResponse.data;
        entry.softTtl = currentTimeMillis + 5000;
        entry.ttl = expiry;
        // The Date and Last-Modified headers are stored as epoch milliseconds when present. Volley
        // uses them for conditional revalidation when it refetches.
        String date = networkResponse.headers.get("Date");
        if (date != null) {
            entry.serverDate = HttpHeaderParser.parseDateAsEpoch(date);
        }
        String lastModified = networkResponse.headers.get("Last-Modified");
        if (lastModified != null) {
            entry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModified);
        }
        entry.responseHeaders = networkResponse.headers;
        return Response.success(networkResponse, entry);
    }
}
