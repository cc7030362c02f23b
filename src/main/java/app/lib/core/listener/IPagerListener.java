package app.lib.core.listener;

import app.presenter.ListPresenter;
import app.presenter.PagerListener;

/**
 * An old-style tabbed pager screen (com.dalbera.lib.fragment ViewPagerFragment and
 * ViewPagerNewFragment), the older form of {@link PagerListener}: a tapped tab moves the pager
 * there, and tapping the selected tab again scrolls its page to the top.
 */
public interface IPagerListener extends PagerListener, ListPresenter {

    /**
     * Shows the page at item.
     */
    void setCurrentItem(int item);

    /**
     * Scrolls the current page back to its first row.
     */
    void scrollToTop();

    @Override
    default void onIndexChanged(int index) {
        setCurrentItem(index);
    }

    @Override
    default void onTabReselect() {
        scrollToTop();
    }
}
