package tasks;

import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

/**
 * Main-thread step posted by the home screen. Kind 1 (after resetNavigation on an inner screen)
 * hides the banner's container, as the banner itself was just hidden.
 */
public final class UiTask implements Runnable {
    public final int kind;

    public UiTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && HomeBottom.window != null && HomeBottom.window.getContext() instanceof HomeBottom) {
            View container = ((HomeBottom) HomeBottom.window.getContext()).adContainer;
            if (container != null) container.setVisibility(View.GONE);
        }
    }
}
