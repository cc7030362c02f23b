package app.presenter;

import androidx.viewpager.widget.ViewPager;

/**
 * A tabbed pager screen: hears its pager move and its presenter change the current page.
 */
public interface PagerListener extends ViewPager.OnPageChangeListener {

    /**
     * The presenter's current page became index.
     */
    void onIndexChanged(int index);

    /**
     * The selected tab was tapped again.
     */
    void onTabReselect();
}
