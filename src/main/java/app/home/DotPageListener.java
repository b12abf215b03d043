/*
 * Redraws a banner pager's dot row each time a page is selected. It hands the stored layout, the
 * adapter's page count and the new position back to HomeFragment3.drawPageDots. The scroll
 * callbacks do nothing.
 */
package app.home;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

class DotPageListener implements ViewPager.OnPageChangeListener {
    final HomeFragment3 homeFragment;
    final LinearLayout layout;
    final BannerPagerAdapter adapter;
    final ViewPager pager;

    DotPageListener(HomeFragment3 fragment, LinearLayout layout, BannerPagerAdapter adapter,
                    ViewPager pager) {
        this.homeFragment = fragment;
        this.layout = layout;
        this.adapter = adapter;
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The count is read from the adapter at every selection, so the rebuilt row matches the
        // adapter as it is at that moment.
        homeFragment.drawPageDots(layout, adapter.getCount(), position, pager);
    }
}
