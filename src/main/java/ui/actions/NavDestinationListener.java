/*
 * Reacts to each navigation destination change on HomeBottom. While the home-screen check passes,
 * it only resets navigation. For the settings, favorite and home destinations it sets the status
 * bar style, updates bottom-nav visibility, checks the matching menu item and updates ad
 * visibility; the first qualifying visit to settings also posts a DeferredAction with code 2 to
 * the main looper. Any other destination gets the other status bar style, a hidden bottom nav and
 * a hidden banner ad.
 */
package ui.actions;

import com.pelvavo.khadamatal.R;

import actions.DeferredAction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ads.AdsManager;
import compat.DelegatingHolder;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final HomeBottom home;

    public NavDestinationListener(HomeBottom homeBottom) {
        this.home = homeBottom;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavBackStackEntry destination, Bundle bundle) {
        DelegatingHolder preferences = HomeBottom.preferences;
        if (HomeBottom.isOnHomeScreen()) {
            HomeBottom.resetNavigation();
            return;
        }
        NavDestination info = destination.destination;
        int destinationId = info.id;
        if (destinationId == R.id.nav_settings || destinationId == R.id.nav_favorite || destinationId == R.id.nav_home) {
            HomeBottom.setStatusBarLight(false);
            HomeBottom.updateBottomNavVisibility();
            // findItem returns null when the menu has no item with this id, and the checked state
            // is then left unchanged.
            MenuItem findItem = ((BottomNavigationView) this.home.binding.bottomNavigation).getMenu().findItem(info.id);
            if (findItem != null) {
                findItem.setChecked(true);
            }
            if (info.id == R.id.nav_settings) {
                try {
                    HomeBottom homeBottom = this.home;
                    // The initialized flag is set before posting, so later visits to settings skip
                    // the deferred work. The work is also skipped once the fragment manager has
                    // saved its state; any exception here is logged rather than thrown.
                    if (!homeBottom.initialized && !HomeBottom.fragmentManager.isStateSaved()) {
                        this.home.initialized = true;
                        new Handler(Looper.getMainLooper()).post(new DeferredAction(this.home, 2));
                    }
                } catch (Exception e) {
                    Log.e("FragmentError", "Error in ClarMainFragment2(): " + e.getMessage(), e);
                }
            }
            this.home.updateAdVisibility(info.id);
            return;
        }
        HomeBottom.setStatusBarLight(true);
        View view = HomeBottom.bottomNav;
        if (view != null) {
            // 8 is View.GONE, so the bar also gives up its layout space.
            view.setVisibility(8);
        }
        HomeBottom homeBottom = this.home;
        AdsManager adsManager = homeBottom.adManager;
        if (adsManager != null) {
            adsManager.setBannerVisible(false);
        }
    }
}
