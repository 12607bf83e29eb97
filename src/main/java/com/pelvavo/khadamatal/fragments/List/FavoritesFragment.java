/*
 * Lists the content items from the database's favourites in a vertical RecyclerView and shows an
 * empty view when there are none. onCreateView inflates the layout, sets the action bar title and
 * builds the adapter, then calls refreshList. onResume calls refreshList again so changes made on
 * other screens appear when the user returns.
 */
package com.pelvavo.khadamatal.fragments.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ContentAdapter;
import app.database.AppDatabaseHelper;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Displays the list of content items the user has marked as favourites.
 */
public class FavoritesFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ContentAdapter contentAdapter;
    public AppDatabaseHelper dbHelper;
    public LinearLayout emptyView;
    public AppCompatActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // false leaves attaching the view to the fragment framework.
        rootView = inflater.inflate(R.layout.fragment_fev, container, false);

        activity = getActivity();
        dbHelper = new AppDatabaseHelper(getContext());

        String favTitle = activity.getString(R.string.my_favorites);
        activity.getSupportActionBar().setTitle(favTitle);


        recyclerView = rootView.findViewById(R.id.recyclerfev);
        emptyView = rootView.findViewById(R.id.empty_view);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(2);
        // The grid manager from the line above is replaced, so the list uses the linear manager.
        layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        contentAdapter = new ContentAdapter(getActivity());

        // refreshList needs recyclerView, emptyView and contentAdapter, so it runs only after they
        // are assigned.
        refreshList();

        HomeBottom.setStatusBarLight(false);
        HomeBottom.applyWindowSettings();


        return rootView;
    }

    @Override
    public final void onStart() {
        // Setting mCalled directly satisfies Fragment's check that the super lifecycle method ran.
        mCalled = true;
    }

    /**
     * Reloads the list on every resume so it stays in sync with the database.
     */
    @Override
    public final void onResume() {
        mCalled = true;
        HomeBottom.setStatusBarLight(false);
        HomeBottom.applyWindowSettings();
        try {
            // Exceptions from the reload are ignored, so a failed query does not stop the resume.
            refreshList();
        } catch (Exception e) {
        }
    }


    @Override
    public final void onPause() {
        mCalled = true;
        HomeBottom.setStatusBarLight(false);
        HomeBottom.applyWindowSettings();
    }

    /**
     * Reloads the favorites list from the DB and updates the adapter & empty-state view.
     */
    public final void refreshList() {
        // The database is queried twice, once to test for emptiness and once for the items handed
        // to the adapter.
        if (dbHelper.loadFavorites().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            contentAdapter.setItems(dbHelper.loadFavorites());
            // The adapter is attached again on every refresh, which also covers the first call,
            // when the list has none.
            recyclerView.setAdapter(contentAdapter);
            contentAdapter.notifyDataSetChanged();
        }
    }
}
