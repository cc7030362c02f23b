package app.base.common.presenter;

import com.dalbera.lib.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.paging.BasePresenter;

/**
 * Presenter of an old-style tabbed pager screen (com.dalbera.lib.fragment ViewPagerFragment and
 * ViewPagerNewFragment): it owns the page fragments and the current position, and lets the
 * current page load (its lazyLoad) when it becomes the shown one.
 */
public class TabPagerPresenter<V> extends BasePresenter<V> {

    /**
     * Pages kept alive on each side of the current one.
     */
    public static final int DEFAULT_OFFSCREEN_PAGE_LIMIT = 1;

    public final List<BaseFragment> fragments = new ArrayList<>();
    public int currentPosition;
    public int offscreenPageLimit = DEFAULT_OFFSCREEN_PAGE_LIMIT;
    public boolean hidden;

    /**
     * Adds a page after the others.
     */
    public void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public List<BaseFragment> getFragmentList() {
        return fragments;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setOffscreenPageLimit(int limit) {
        this.offscreenPageLimit = limit;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * The page at the current position, or null when there is none.
     */
    public BaseFragment getCurrentFragment() {
        return currentPosition >= 0 && currentPosition < fragments.size() ? fragments.get(currentPosition) : null;
    }

    /**
     * The current page is marked shown and loads (once, or again when it asks to); the others are
     * marked hidden. While the pager screen itself is hidden every page stays hidden.
     */
    public void notifyCurrentFragment() {
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment == null) continue;
            if (i == currentPosition && !hidden) {
                fragment.show();
                fragment.lazyLoad();
            } else {
                fragment.hide();
            }
        }
    }

    /**
     * The pager screen was hidden or shown; its current page follows.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        notifyCurrentFragment();
    }
}
