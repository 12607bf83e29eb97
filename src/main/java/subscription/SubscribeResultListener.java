package subscription;

import android.util.Log;

import R2.d_2;
import R2.i;

// Kind 25: logs whether the subscription to the app-wide push topic succeeded.
public final class SubscribeResultListener implements d_2 {

    public final int kind;

    public SubscribeResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(i task) {
        Log.d("FCM", task.isSuccessful() ? "Subscribed to the app topic" : "Subscription to the app topic failed");
    }
}
