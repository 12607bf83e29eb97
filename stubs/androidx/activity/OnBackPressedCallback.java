// Stand-in for AndroidX's OnBackPressedCallback as the home screen registers it: a back press goes to
// the activity's onSupportNavigateUp().
package androidx.activity;

import androidx.appcompat.app.AppCompatActivity;

public class OnBackPressedCallback {
    final AppCompatActivity activity;
    private boolean enabled = true;

    public OnBackPressedCallback(AppCompatActivity activity) { this.activity = activity; }

    public boolean isEnabled() { return enabled; }

    public void handleOnBackPressed() { activity.onSupportNavigateUp(); }
}
