/*
 * Click handler for the onboarding buttons. Mode 0 finishes onboarding at once; any other mode
 * advances the pager one page with animation and finishes onboarding from the last page.
 */
package ui.actions;

import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.OnboardingActivity;

public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int mode;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int mode) {
        this.mode = mode;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        OnboardingActivity onboardingActivity = this.activity;
        switch (this.mode) {
            case 0:
                int[] titles = OnboardingActivity.titles;
                onboardingActivity.finishOnboarding();
                return;
            default:
                int currentItem = onboardingActivity.pager.getCurrentItem();
                // Index 2 is the last of the three pages; for example, a click on page 1 moves to
                // page 2, and a click on page 2 finishes.
                if (currentItem < 2) {
                    onboardingActivity.pager.setCurrentItem(currentItem + 1, true);
                    return;
                } else {
                    onboardingActivity.finishOnboarding();
                    return;
                }
        }
    }
}
