/*
 * Click handler for the content detail screen: mode 0 closes the activity, and any other mode
 * opens the full-screen image viewer over the activity's image list.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;

public final class DetailClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityContentDetail detail;

    public DetailClickListener(ActivityContentDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                detail.finish();
                break;
            }
            default: {
                ActivityContentDetail activity = detail;
                // The launch is skipped when entries is null or empty, so the viewer never starts
                // without images.
                if (activity.entries != null && activity.entries.size() > 0) {
                    Intent intent = new Intent(activity, ActivityFullScreenImage.class);
                    // The viewer always opens at the first image, and the list travels as a
                    // string-array extra.
                    intent.putExtra("key.EXTRA_POS", 0);
                    intent.putStringArrayListExtra("key.EXTRA_IMGS", activity.entries);
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }
}
