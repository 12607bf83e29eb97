package subscription;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Kind 25: logs whether the subscription to the app-wide push topic succeeded.
public final class SubscribeResultListener implements OnCompleteListener<Void> {

    public final int kind;

    public SubscribeResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("FCM", task.isSuccessful() ? "Subscribed to the app topic" : "Subscription to the app topic failed");
    }
}
