package token;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Kind 19: logs the push token once Firebase has handed it out.
public final class OnTokenListener implements OnCompleteListener<String> {

    public final int kind;

    public OnTokenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) Log.d("FCM", "Token: " + task.getResult());
        else Log.w("FCM", "Fetching the token failed");
    }
}
