/*
 * View holder that looks up the onboarding title and subtitle TextViews once, when created, so
 * OnboardingAdapter can bind text without repeated findViewById calls.
 */
package ui.actions;

import com.pelvavo.khadamatal.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TitleSubtitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitle;
    public final TextView title;

    public TitleSubtitleViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.onboarding_title);
        this.subtitle = (TextView) view.findViewById(R.id.onboarding_subtitle);
    }
}
