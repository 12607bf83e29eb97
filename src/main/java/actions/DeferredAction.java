package actions;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.fragments.List.FavoritesFragment;
import com.pelvavo.khadamatal.fragments.Main.AboutFragment;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;
import com.pelvavo.khadamatal.fragments.Main.MoreFragment;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import ui.actions.DismissOrExitClickListener;
import ui.actions.NavDestinationListener;

/**
 * Home-screen steps posted to the main looper. Kind 0 (after onCreate) builds the tab navigator,
 * wires the bottom bar and the exit panel and opens the home tab; kind 4 retries Back if the
 * state is no longer saved; kind 5 refreshes the bottom bar after a pop; kind 2 (first visit of a
 * main tab, posted once by NavDestinationListener) pops every category screen off the back stack.
 */
public class DeferredAction implements Runnable {
    public final HomeBottom home;
    public final int kind;

    public DeferredAction(HomeBottom home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                setUp();
                break;
            case 2:
                clearBackStack();
                break;
            case 4:
                // Still saved (stopped): the Back is dropped rather than posted again.
                if (HomeBottom.fragmentManager == null || !HomeBottom.fragmentManager.isStateSaved()) {
                    home.handleBackNavigation();
                }
                break;
            default:
                home.refreshBottomNav();
                break;
        }
    }

    /** Category screens left on the back stack go (posted once, on a first tab visit). */
    void clearBackStack() {
        FragmentManager fm = HomeBottom.fragmentManager;
        if (fm == null || fm.isStateSaved() || fm.mBackStack.isEmpty()) return;
        fm.enqueueAction(new FragmentManager.PopBackStackState(fm, null, fm.mBackStack.get(0).getId(), 1), false);
        home.refreshBottomNav();
    }

    void setUp() {
        HomeBottom home = this.home;
        if (home.isFinishing() || home.isDestroyed()) return;
        NavController navigator = new NavController(home, R.id.fragment_container);
        navigator.addDestination(R.id.nav_home, HomeFragment.class);
        navigator.addDestination(R.id.nav_favorite, FavoritesFragment.class);
        navigator.addDestination(R.id.nav_settings, MoreFragment.class);
        navigator.addDestination(R.id.nav_messages, AboutFragment.class);
        navigator.addDestination(R.id.homeIcon, AboutFragment.class);
        navigator.addOnDestinationChangedListener(new NavDestinationListener(home));
        home.navigator = navigator;

        BottomNavigationView bottomNav = HomeBottom.bottomNav;
        if (bottomNav != null) {
            bottomNav.setOnNavigationItemSelectedListener(item -> {
                int id = item.getItemId();
                navigator.navigate(id, null);
                HomeBottom.animateTab(id);
                return true;
            });
        }

        // Exit panel: overlay + sliding card with "stay" and "exit".
        home.bottomPanel = home.findViewById(R.id.exit_panel);
        home.slidingPanel = home.findViewById(R.id.exit_sliding_panel);
        home.overlayView = home.findViewById(R.id.exit_overlay);
        if (home.overlayView != null) home.overlayView.setOnClickListener(new DismissOrExitClickListener(home, 0));
        View stay = home.findViewById(R.id.btn_exit_stay);
        if (stay != null) stay.setOnClickListener(new DismissOrExitClickListener(home, 0));
        View exit = home.findViewById(R.id.btn_exit_confirm);
        if (exit != null) exit.setOnClickListener(new DismissOrExitClickListener(home, 1));

        navigator.navigate(R.id.nav_home, null);
        HomeBottom.animateTab(R.id.nav_home);
    }
}
