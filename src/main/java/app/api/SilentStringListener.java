package app.api;

import com.android.volley.Response;

/**
 * Listener for fire-and-forget requests whose reply body is not used.
 */
public final class SilentStringListener implements Response.Listener {
    // The response is intentionally ignored.
    public final void onResponse(Object obj) {
    }

    public SilentStringListener() {
    }
}
