/*
 * RecyclerView adapter for the onboarding pager. Position i binds OnboardingActivity.titles[i] and
 * descriptions[i] into a page inflated from onboarding_page and held by TitleSubtitleViewHolder.
 */
package ui.actions;

import com.pelvavo.khadamatal.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import com.pelvavo.khadamatal.activities.ActMain.OnboardingActivity;
import android.view.LayoutInflater;

public final class OnboardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public final int getItemCount() {
        int[] titles = OnboardingActivity.titles;
        // The count is fixed at 3 whatever the arrays' lengths, so both arrays need at least three
        // entries or binding at a higher position throws.
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        TitleSubtitleViewHolder titleSubtitleViewHolder = (TitleSubtitleViewHolder) baseViewHolder;
        titleSubtitleViewHolder.title.setText(OnboardingActivity.titles[i]);
        titleSubtitleViewHolder.subtitle.setText(OnboardingActivity.descriptions[i]);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TitleSubtitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.onboarding_page, viewGroup, false));
    }
}
