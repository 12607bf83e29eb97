/*
 * Handles the about screen's statistics request. The string body is parsed as a JSON object, and
 * the visit count is written with US-style thousands separators into the shared static
 * visitCountView. A downloads row is filled from a text label or from a positive count, and is
 * hidden when neither is present. A body with an error key, a parse failure or a network error
 * hides the loading view instead. Both callbacks first check that the fragment is still added, and
 * each view is null-checked before use.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelvavo.khadamatal.fragments.Main.AboutFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

// Network Listener:
public final class VisitCountListener implements Response.Listener, Response.ErrorListener {

    public final AboutFragment fragment;

    public VisitCountListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        // The body is cast to String before the try, so a different type is not caught here.
        final String response = (String) object;
        String downloadsLabel = "";
        final AboutFragment fragment = this.fragment;
        // Nothing is touched unless fragment.isAdded() holds, and that applies to both success and
        // parse failure.
        if (fragment.isAdded()) {
            try {
                final JSONObject jsonObject = new JSONObject(response);
                // Only the presence of the key matters: its value is never read, and the counts
                // keep their previous text.
                if (jsonObject.has("error")) {
                    if (fragment.loadingView != null) {
                        fragment.loadingView.setVisibility(View.GONE);
                    }
                    return;
                }

                // Add thousands separators
                final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                symbols.setGroupingSeparator(',');
                // Example: 1234567 formats as "1,234,567"; the US symbols and the explicit comma
                // keep that separator whatever the device locale.
                final DecimalFormat formatter = new DecimalFormat("#,###", symbols);

                // A missing or non-numeric visit_count yields 0, which is shown as "0".
                long visit_count = jsonObject.optLong("visit_count", 0);
                if (fragment.loadingView != null) {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                }
                if (AboutFragment.visitCountView != null) {
                    AboutFragment.visitCountView.setText(formatter.format(visit_count));
                }

                String downloads_label = jsonObject.optString("downloads_label", "").trim();
                // The literal "null", in any letter case, counts as no label; optString renders a
                // JSON null value as "null", so that case is caught as well.
                if (!"null".equalsIgnoreCase(downloads_label)) {
                    downloadsLabel = downloads_label;
                }
                long downloads_count = jsonObject.optLong("downloads_count", 0);
                if (fragment.downloadsContainer != null && AboutFragment.downloadsView != null) {
                    // A non-empty label wins over the count. For example, label "10K+" with count
                    // 12000 shows "10K+", an empty label with 12000 shows "12,000", and a count of
                    // 0 or below hides the row.
                    if (!TextUtils.isEmpty(downloadsLabel)) {
                        AboutFragment.downloadsView.setText(downloadsLabel);
                        fragment.downloadsContainer.setVisibility(View.VISIBLE);
                    } else if (downloads_count > 0) {
                        AboutFragment.downloadsView.setText(formatter.format(downloads_count));
                        fragment.downloadsContainer.setVisibility(View.VISIBLE);
                    } else {
                        fragment.downloadsContainer.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                // Any exception during parsing or view updates hides the loading view, leaving
                // text already set as it was.
                if (fragment.loadingView != null) {
                    fragment.loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final AboutFragment fragment = this.fragment;
        // A failed request only hides the loading view, and only while the fragment is attached.
        if (fragment.isAdded()) {
            if (fragment.loadingView != null) {
                fragment.loadingView.setVisibility(View.GONE);
            }
        }
    }

}
