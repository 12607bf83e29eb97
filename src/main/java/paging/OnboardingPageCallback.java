package paging;

import androidx.viewpager2.widget.ViewPager2;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.OnboardingActivity;

// Onboarding page changes: the dot of the shown page is selected, and the button reads "next"
// until the last page, where it reads "finish".
public final class OnboardingPageCallback extends ViewPager2.OnPageChangeCallback {

    public final OnboardingActivity activity;

    public OnboardingPageCallback(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.dots.length; i++) {
            activity.dots[i].setBackgroundResource(i == position ? R.drawable.dot_selected : R.drawable.dot_unselected);
        }
        boolean last = position == OnboardingActivity.titles.length - 1;
        activity.nextButton.setText(last ? R.string.onboarding_finish : R.string.onboarding_next);
    }
}
