// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): a row of tabs kept in step with a ViewPager.
package com.shizhefei.view.indicator;

import androidx.viewpager.widget.ViewPager;

public interface Indicator {
    /** Shows a tab per adapter item; tapping a tab turns the pager to that page. */
    void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter, ViewPager pager);

    /** Marks the tab of this page as selected. */
    void setCurrentItem(int position);
}
