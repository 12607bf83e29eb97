package app.util;

import android.app.Activity;
import android.content.Intent;

// Shares a text through the system chooser (ACTION_SEND, text/plain).
public class ShareHelper {

    public static void share(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The text is the subject plus the extra link, when there is one.
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? subject : subject + "\n" + text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
