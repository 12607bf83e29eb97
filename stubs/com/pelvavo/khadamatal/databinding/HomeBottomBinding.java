// Stand-in for the view binding generated for layout home_bottom: inflate() inflates it; root and the
// bottom navigation view.
package com.pelvavo.khadamatal.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.pelvavo.khadamatal.R;

public class HomeBottomBinding {
    private final View root;
    public final View bottomNavigation;

    private HomeBottomBinding(View root) {
        this.root = root;
        this.bottomNavigation = root.findViewById(R.id.bottom_nav);
    }

    public static HomeBottomBinding inflate(LayoutInflater inflater) {
        return new HomeBottomBinding(inflater.inflate(R.layout.home_bottom, null, false));
    }

    public View getRoot() { return root; }
}
