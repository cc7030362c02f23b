package app.paging;

import java.util.ArrayList;
import java.util.List;

import app.fragment2.BaseFragment;
import app.presenter.PagerListener;

/**
 * Presenter of a tabbed pager screen: it owns the page fragments and the current index, and tells
 * the screen (a {@link PagerListener}) when the index changes.
 */
public class ListPresenter<V> extends BasePresenter<V> {

    /**
     * Pages kept alive on each side of the current one.
     */
    public static final int DEFAULT_PAGE_LIMIT = 1;

    public final List<BaseFragment> fragments = new ArrayList<>();
    public int currentIndex;
    public int pageLimit = DEFAULT_PAGE_LIMIT;

    /**
     * Adds a page after the others.
     */
    public void addPage(BaseFragment fragment) {
        fragments.add(fragment);
    }

    public void addFragment(BaseFragment fragment) {
        addPage(fragment);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getOffscreenPageLimit() {
        return getPageLimit();
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * The page at the current index, or null when there is none.
     */
    public BaseFragment getCurrentFragment() {
        return currentIndex >= 0 && currentIndex < fragments.size() ? fragments.get(currentIndex) : null;
    }

    /**
     * Tells the screen the current index.
     */
    public void notifyIndexChanged() {
        if (view instanceof PagerListener) {
            ((PagerListener) view).onIndexChanged(currentIndex);
        }
    }

    /**
     * The pager screen was hidden or shown; its current page hears it too.
     */
    public void onHiddenChanged(boolean hidden) {
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.isAdded()) {
            fragment.onHiddenChanged(hidden);
        }
    }
}
