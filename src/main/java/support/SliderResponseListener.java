package support;

import android.content.SharedPreferences;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;

/**
 * Slider answer of the home screen (kind 7): decodes the body by its header charset, caches it
 * under "slider_json" and shows the parsed sliders.
 */
public final class SliderResponseListener implements Response.Listener {
    public final HomeFragment fragment;
    public final int kind;
    public final SharedPreferences cache;

    public SliderResponseListener(HomeFragment fragment, int kind, SharedPreferences cache) {
        this.fragment = fragment;
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public void onResponse(Object object) {
        NetworkResponse response = (NetworkResponse) object;
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (Exception e) {
            body = new String(response.data);
        }
        cache.edit().putString("slider_json", body).apply();
        fragment.showSliders(HomeFragment.parseSliders(body));
    }
}
