// Stand-in for AndroidX ViewPager2.OnPageChangeCallback: told which page the pager now shows.
package app.pager;

public abstract class PageChangeCallback {
    public void onPageSelected(int position) {
    }
}
