/*
 * A Volley POST request (method 1) whose form body carries one field, content_id, holding the id
 * given to the constructor. Volley calls getParams when it encodes the body, and each call builds
 * a fresh map.
 */
package app.api;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ContentIdRequest extends StringRequest {
    public final String contentId;

    public ContentIdRequest(String str, SilentStringListener silentStringListener, SilentErrorListener silentErrorListener, String str2) {
        super(1, str, silentStringListener, silentErrorListener);
        this.contentId = str2;
    }

    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("content_id", this.contentId);
        return hashMap;
    }
}
