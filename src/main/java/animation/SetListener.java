/*
 * Adapts view animator callbacks to one of two uses, chosen by the constructor. Mode 0 merges the
 * animators of an AnimationGroup into one start event and one end event. Mode 1 shows a toolbar
 * when its animation starts and gives it a set visibility at the end. The owner and counter fields
 * change meaning with the mode.
 */
package animation;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

// Mode 0 tracks the animations of an AnimationGroup; mode 1 sets a view's visibility when its animation ends.
public final class SetListener extends ViewPropertyAnimatorListenerAdapter {
    public final int mode;
    public final Object owner;
    /**
     * In mode 0 this records that the group's start has been reported; in mode 1 it records a
     * cancel, and it is never cleared there.
     */
    public boolean onAnimationCancel;
    /**
     * Counts finished animators in mode 0; holds the target visibility in mode 1.
     */
    public int counter;

    public SetListener(AnimationGroup owner) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.onAnimationCancel = false;
        this.counter = 0;
    }

    @Override
    public final void onAnimationStart() {
        switch (this.mode) {
            case 0: {
                // Only the first animator to start forwards onAnimationStart, so the group
                // listener sees one start however many animators there are.
                if (this.onAnimationCancel) {
                    return;
                }
                this.onAnimationCancel = true;
                ViewPropertyAnimatorListener l = ((AnimationGroup) this.owner).listener;
                if (l != null) {
                    l.onAnimationStart();
                }
                return;
            }
            // Visibility 0 is View.VISIBLE, so the toolbar shows as soon as its animation starts.
            default: {
                ((ToolbarWidgetWrapper) this.owner).mToolbar.setVisibility(0);
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.mode) {
            case 0: {
                int i = this.counter + 1;
                this.counter = i;
                AnimationGroup owner = (AnimationGroup) this.owner;
                // With three animators the third end makes i equal 3 and fires the group end; the
                // counter and flag are then reset so the group can be started again.
                if (i == owner.animators.size()) {
                    ViewPropertyAnimatorListener l = owner.listener;
                    if (l != null) {
                        l.onAnimationEnd();
                    }
                    this.counter = 0;
                    this.onAnimationCancel = false;
                    owner.running = false;
                }
                return;
            }
            default: {
                // Mode 1 skips the visibility change if onAnimationCancel() ran first.
                if (this.onAnimationCancel) {
                    return;
                }
                ((ToolbarWidgetWrapper) this.owner).mToolbar.setVisibility(this.counter);
            }
        }
    }

    @Override
    public void onAnimationCancel() {
        switch (this.mode) {
            case 1: {
                this.onAnimationCancel = true;
                return;
            }
            default: {
            }
        }
    }

    public SetListener(ToolbarWidgetWrapper viewHolder, int visibility) {
        super();
        this.mode = 1;
        this.owner = viewHolder;
        this.counter = visibility;
        this.onAnimationCancel = false;
    }
}
