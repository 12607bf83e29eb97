package network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.AppHelper;

/**
 * Result of the visit ping sent once per process: kind 26 is the answer (only logged), kind 27
 * the error, which clears the sending flag so a later start pings again.
 */
public final class ApiListener implements Response.Listener, Response.ErrorListener {
    public final int kind;

    public ApiListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        Log.d("HomeBottomActlog", "visit sent: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppHelper.sending = false;
        Log.d("HomeBottomActlog", "visit failed: " + error);
    }
}
