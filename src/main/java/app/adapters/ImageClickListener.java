/*
 * Opens the full-screen image viewer for a tapped media preview, starting at the tapped position.
 * It reads the adapter's activity field and treats it as a DelegatingHolder. When kind is 14 the
 * delegate is taken as ActivityAdDetail, and for any other kind as ActivityContentDetail. That
 * screen's image list and the position go into the intent as extras. When the adapter's activity
 * is null the tap does nothing, and the imageUrl argument is not stored.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;

import compat.DelegatingHolder;

public class ImageClickListener implements View.OnClickListener {
    public final HomeListAdapter adapter;
    public final int position;

    public ImageClickListener(HomeListAdapter adapter, String imageUrl, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Object activity = adapter.activity;
        if (activity != null) {
            int imgPosition = this.position;
            // Kind 14 selects the ad-detail screen's items list, and every other kind uses the
            // content-detail screen's entries list.
            switch (((DelegatingHolder) activity).kind) {
                case 14:
                    ActivityAdDetail adDetail = (ActivityAdDetail) ((DelegatingHolder) activity).delegate;
                    Intent intent = new Intent(adDetail, ActivityFullScreenImage.class);
                    intent.putExtra("key.EXTRA_POS", imgPosition);
                    intent.putStringArrayListExtra("key.EXTRA_IMGS", adDetail.items);
                    adDetail.startActivity(intent);
                    break;

                default:
                    ActivityContentDetail contentDetail = (ActivityContentDetail) ((DelegatingHolder) activity).delegate;
                    Intent intent2 = new Intent(contentDetail, ActivityFullScreenImage.class);
                    intent2.putExtra("key.EXTRA_POS", imgPosition);
                    intent2.putStringArrayListExtra("key.EXTRA_IMGS", contentDetail.entries);
                    contentDetail.startActivity(intent2);
                    break;
            }

        }
    }

}
