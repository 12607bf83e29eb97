// Stand-in for AndroidX's OnBackPressedDispatcher (AppCompatActivity.getOnBackPressedDispatcher()):
// addCallback(owner, callback) adds a callback; onBackPressed() hands a back press to the last enabled
// one added, else to the fallback (the activity's default back).
package androidx.activity;

import android.app.Activity;
import java.util.ArrayList;

public class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) { this.fallbackOnBackPressed = fallbackOnBackPressed; }

    public void addCallback(Activity owner, OnBackPressedCallback callback) { callbacks.add(callback); }

    public void onBackPressed() {
        for (int n = callbacks.size() - 1; n >= 0; n--) {
            OnBackPressedCallback cb = callbacks.get(n);
            if (cb.isEnabled()) {
                cb.handleOnBackPressed();
                return;
            }
        }
        fallbackOnBackPressed.run();
    }
}
