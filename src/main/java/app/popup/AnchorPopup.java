/*
 * Wraps an appcompat menu popup for an anchor view, creating the concrete popup on first use and
 * caching it until dismiss() drops it. getPopup() picks a cascading popup when the shorter screen
 * side reaches the tablet width and a standard one otherwise, then copies the current settings
 * into it. Changes to gravity, callback or overlapAnchor after that reach only the next popup
 * built. show() builds or reuses the popup, applies the offsets and epicenter, and shows it.
 */
package app.popup;

import com.pelvavo.khadamatal.R;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopup;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.view.menu.StandardMenuPopup;

public class AnchorPopup {
    public final Context context;
    public final MenuBuilder viewProvider;
    public View anchorView;
    public final boolean modal;
    public final int styleResId;
    public MenuPopup popupImpl;
    public boolean overlapAnchor;
    public int gravity = Gravity.START;
    /**
     * Given to each created popup as its dismiss listener; dismissListener below is the one
     * dismiss() calls.
     */
    public final DismissListener internalDismissListener = new DismissListener(this);
    public MenuPresenter.Callback callback;
    public DismissListener dismissListener;

    public AnchorPopup(
            int styleResId, Context context, View anchorView, MenuBuilder viewProvider, boolean modal) {
        this.context = context;
        this.viewProvider = viewProvider;
        this.anchorView = anchorView;
        this.modal = modal;
        this.styleResId = styleResId;
    }
    public final MenuPopup getPopup() {
        MenuPopup popupDelegate = this.popupImpl;
        if (popupDelegate == null) {
            Context context = this.context;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display windowDisplay = windowManager.getDefaultDisplay();
            Point windowSize = new Point();
            windowDisplay.getRealSize(windowSize);
            // getRealSize includes the system bars, so the full display size, not the window size,
            // decides the variant.
            int minEdge = Math.min(windowSize.x, windowSize.y);
            // the shorter screen edge decides which popup variant is created
            int tabletMinEdge = context.getResources().getDimensionPixelSize(R.dimen.popup_tablet_min_width);
            if (minEdge >= tabletMinEdge) {
                popupDelegate = new CascadingMenuPopup(context, this.anchorView, this.styleResId, this.modal);
            } else {
                popupDelegate = new StandardMenuPopup(this.styleResId, this.context, this.anchorView, this.viewProvider, this.modal);
            }
            popupDelegate.addMenu(this.viewProvider);
            popupDelegate.setOnDismissListener(this.internalDismissListener);
            popupDelegate.setAnchorView(this.anchorView);
            popupDelegate.setCallback(this.callback);
            popupDelegate.setForceShowIcon(this.overlapAnchor);
            popupDelegate.setGravity(this.gravity);
            this.popupImpl = popupDelegate;
        }
        return popupDelegate;
    }
    public final boolean isShowing() {
        ShowableListMenu popupState = this.popupImpl;
        return popupState != null && popupState.isShowing();
    }
    public void dismiss() {
        // Only the cached reference and the external listener are touched here, so the next show()
        // builds a new popup with the current settings.
        this.popupImpl = null;
        DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
    public final void show(int offsetX, int offsetY, boolean setEpicenter, boolean modal) {
        MenuPopup popupDelegate = getPopup();
        // The modal parameter here, not the field, decides whether the title is shown; the field
        // only goes to the popup constructors.
        popupDelegate.setShowTitle(modal);
        if (setEpicenter) {
            int absGravity = Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection());
            // After START/END is resolved against the anchor's layout direction, right-aligned
            // gravity shifts the x offset left by the anchor's width.
            if ((absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                offsetX -= this.anchorView.getWidth();
            }
            popupDelegate.setHorizontalOffset(offsetX);
            popupDelegate.setVerticalOffset(offsetY);
            float scale = this.context.getResources().getDisplayMetrics().density;
            // This is half of 48dp in pixels, so the epicenter is a 48dp square centred on the
            // offset point. At density 2 that is 48 px, giving bounds from offsetX - 48 to offsetX
            // + 48.
            int rippleWidthPx = (int) ((48 * scale) / 2.0f);
            popupDelegate.mEpicenterBounds = new Rect(offsetX - rippleWidthPx, offsetY - rippleWidthPx,
                    offsetX + rippleWidthPx, offsetY + rippleWidthPx);
        }
        popupDelegate.show();
    }
}
