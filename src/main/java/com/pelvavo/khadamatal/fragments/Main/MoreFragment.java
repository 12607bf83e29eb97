/*
 * Builds the "More" tab: it inflates the frag_more layout, sets the activity title, applies the
 * HomeBottom status bar and window settings, and shows the version text. It then gives each of the
 * nine menu rows its own MoreClickListener, which holds this fragment and a fixed index.
 */
package com.pelvavo.khadamatal.fragments.Main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import app.listeners.MoreClickListener;

public class MoreFragment extends Fragment {
    /**
     * Set at the start of onCreateView, so it is only usable after the view has been created.
     */
    public AppCompatActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Get the host activity context
        activity = requireActivity();
        
        // Inflate the view
        View view = inflater.inflate(R.layout.frag_more, container, false);
        
        // Set the title
        activity.setTitle(R.string.home_bottom_menu_more);
        HomeBottom.setStatusBarLight(false);
        HomeBottom.applyWindowSettings();
        
        // Set the app version
        TextView txtVersion = view.findViewById(R.id.txtVersion);
        // The version is a fixed literal formatted into the R.string.version resource, so the
        // shown text changes only when this literal is edited.
        String versionName = "1.0.11";
        txtVersion.setText(getResources().getString(R.string.version, versionName));
        
        // Set click listeners for menu items
        view.findViewById(R.id.navBook).setOnClickListener(new MoreClickListener(this, 0));
        view.findViewById(R.id.navIsLame).setOnClickListener(new MoreClickListener(this, 1));
        view.findViewById(R.id.navFav).setOnClickListener(new MoreClickListener(this, 2));
        view.findViewById(R.id.navLast).setOnClickListener(new MoreClickListener(this, 3));
        view.findViewById(R.id.navProvider).setOnClickListener(new MoreClickListener(this, 4));
        view.findViewById(R.id.navIsLameMoney).setOnClickListener(new MoreClickListener(this, 5));
        view.findViewById(R.id.navSettings).setOnClickListener(new MoreClickListener(this, 6));
        view.findViewById(R.id.navAboutUs).setOnClickListener(new MoreClickListener(this, 7));
        view.findViewById(R.id.navShareApp).setOnClickListener(new MoreClickListener(this, 8));
        return view;
    }
}
