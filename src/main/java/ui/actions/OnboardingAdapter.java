package ui.actions;

import views.BaseViewHolder;
import views.RecyclerAdapter;

import android.view.ViewGroup;

import com.pelvavo.khadamatal.activities.ActMain.OnboardingActivity;
import android.view.LayoutInflater;

/**
 * Always three onboarding pages.
 */
public final class OnboardingAdapter extends RecyclerAdapter {
    @Override
    public final int getItemCount() {
        int[] titles = OnboardingActivity.titles;
        // titles and descriptions must each hold at least three entries, or binding throws
        // ArrayIndexOutOfBoundsException.
        return 3;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        TitleSubtitleViewHolder titleSubtitleViewHolder = (TitleSubtitleViewHolder) baseViewHolder;
        titleSubtitleViewHolder.title.setText(OnboardingActivity.titles[i]);
        titleSubtitleViewHolder.subtitle.setText(OnboardingActivity.descriptions[i]);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each page uses the same layout.
        return new TitleSubtitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558540, viewGroup, false));
    }
}
