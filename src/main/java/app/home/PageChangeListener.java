package app.home;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the banner dots in step with the pager. onPageSelected rebuilds them with its argument as the active
 * index, and the other callbacks do nothing.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LinearLayout ldot;
    final BannerPagerAdapter adcover;
    final ViewPager pager;
    final HomeFragment owner;


    PageChangeListener(HomeFragment owner, LinearLayout ldot, BannerPagerAdapter adcover, ViewPager pager) {
        this.owner = owner;
        this.ldot = ldot;
        this.adcover = adcover;
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageSelected(int position) {
        owner.buildIndicators(ldot, adcover.getCount(), position, pager);
    }
}
