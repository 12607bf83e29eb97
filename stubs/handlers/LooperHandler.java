// Stand-in for a framework Handler bound to a Looper (posts run on that looper's thread).
package handlers;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
