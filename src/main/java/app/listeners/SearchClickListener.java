/*
 * Click handler that turns a tap on a HomeFragment view into a launch of the online content search
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;

/**
 * Every action value, 0 or any other, opens ActivitySearchContentOnline from the fragment's
 * context.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches build the same intent, so the value of action changes nothing about where
        // the tap leads.
        switch (action) {
            case 0 -> {
                // Fragment.startActivity needs the fragment to be attached to its host activity
                // when the click arrives.
                fragment.startActivity(new Intent(fragment.context, ActivitySearchContentOnline.class));
            }
            default -> {
                fragment.startActivity(new Intent(fragment.context, ActivitySearchContentOnline.class));
            }
        }
    }

}
