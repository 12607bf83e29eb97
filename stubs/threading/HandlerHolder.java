// Stand-in for an object that holds a framework Handler in its field handler.
package threading;

import android.os.Handler;

public class HandlerHolder {
    public Handler handler;
}
