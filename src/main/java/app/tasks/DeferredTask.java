package app.tasks;

import android.widget.ImageView;

import com.pelvavo.khadamatal.features.rates.ListCurrency;

/**
 * Step posted to the rates screen's header image after layout. Kind 10 labels the image with the
 * region being loaded and fades it back to its resting opacity.
 */
public final class DeferredTask implements Runnable {
    public final ListCurrency owner;
    public final int kind;
    public final String region;

    public DeferredTask(ListCurrency owner, int kind, String region) {
        this.owner = owner;
        this.kind = kind;
        this.region = region;
    }

    @Override
    public void run() {
        ImageView image = owner.imgview;
        if (kind != 10 || image == null) return;
        image.setContentDescription(region);
        image.setAlpha(0.3f);
        image.animate().alpha(0.7f).setDuration(300).start();
    }
}
