// Stand-in for AndroidX emoji2's EmojiTextViewHelper (obfuscated name d0.g_2): built on a TextView.
package d0;

import android.widget.TextView;

public class g_2 {
    public g_2(TextView view) {
    }
}
