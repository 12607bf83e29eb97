// Stand-in for AndroidX emoji2's EmojiTextViewHelper: built on a TextView; HelperInternal is the
// supertype of its helpers (no members are called through it).
package androidx.emoji2.viewsintegration;

import android.widget.TextView;

public class EmojiTextViewHelper {
    public EmojiTextViewHelper(TextView view) {
    }

    public interface HelperInternal {
    }
}
