// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), written for this project from its callers.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Makes a MagicIndicator follow an androidx ViewPager. */
public class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    /**
     * Adds a page-change listener (kept even if the caller later uses setOnPageChangeListener) that
     * forwards every event to the indicator, and shows the pager's current page at once. Binding the
     * same indicator again drops the listener of the earlier bind.
     */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        if (indicator.boundPager != null && indicator.boundListener != null) {
            indicator.boundPager.removeOnPageChangeListener(indicator.boundListener);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        };
        viewPager.addOnPageChangeListener(listener);
        indicator.boundPager = viewPager;
        indicator.boundListener = listener;
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
