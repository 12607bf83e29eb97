package token;

import android.util.Log;

import R2.d_2;
import R2.i;

// Kind 19: logs the push token once Firebase has handed it out.
public final class OnTokenListener implements d_2 {

    public final int kind;

    public OnTokenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(i task) {
        if (task.isSuccessful()) Log.d("FCM", "Token: " + task.getResult());
        else Log.w("FCM", "Fetching the token failed");
    }
}
