/*
 * An error listener that does nothing with the error. recordContentView uses it so that a failed
 * view count stays silent.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentErrorListener implements Response.ErrorListener {
    public SilentErrorListener() {
    }

    public final void onErrorResponse(VolleyError volleyError) {
    }
}
