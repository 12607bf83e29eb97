package ui.actions;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import actions.DeferredAction;

// Same deferred home-screen step as actions.DeferredAction, under the name NavDestinationListener
// posts (kind 2: the one-time home-tab init).
public class HomeActionRunnable extends DeferredAction {

    public HomeActionRunnable(HomeBottom home, int kind) {
        super(home, kind);
    }
}
