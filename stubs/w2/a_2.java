// Stand-in for a Play services binder proxy (obfuscated name w2.a_2): descriptor x, binder w.
package w2;

import android.os.IBinder;

public class a_2 {
    public String x;
    public IBinder w;
}
