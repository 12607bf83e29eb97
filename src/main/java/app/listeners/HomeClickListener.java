/*
 * Handles two home-screen clicks by action code. Action 0 reloads the fragment's content, and any
 * other value pops the top back-stack entry by queueing a PopBackStackState on the activity's
 * fragment manager.
 */
package app.listeners;

import android.view.View;

import com.pelvavo.khadamatal.fragments.Main.HomeFragment;

import androidx.fragment.app.FragmentManager;

public final class HomeClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                fragment.refreshContent();
            }
            default -> {
                // Pop the top entry off the back stack
                final FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                // A null name with id -1 and flags 0 targets only the topmost entry; false means
                // state loss is not allowed for this queued pop.
                manager.enqueueAction(new FragmentManager.PopBackStackState(manager, null, -1, 0), false);
            }
        }
    }
}
