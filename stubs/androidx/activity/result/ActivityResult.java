// Stand-in for AndroidX activity's ActivityResult: the result code and the data.
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    public int resultCode;
    public Intent data;
}
