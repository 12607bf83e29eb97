// Stand-in for AndroidX activity's ActivityResult (obfuscated name e.a_2): result code v, data w.
package e;

import android.content.Intent;

public class a_2 {
    public int v;
    public Intent w;
}
