package app.base.common.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.dalbera.lib.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.crypto.HandlerUtils;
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
     * marked hidden. While the pager screen itself is hidden every page stays hidden. The current
     * page hears it after the screen's own work on the selection (e.g. the search word it passes
     * on), and not before it has started: a page the pager is yet to build hears it then.
     */
    public void notifyCurrentFragment() {
        for (int i = 0; i < fragments.size(); i++) {
            final BaseFragment fragment = fragments.get(i);
            if (fragment == null) continue;
            if (i == currentPosition && !hidden) {
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        showIfCurrent(fragment);
                    }
                });
            } else {
                fragment.hide();
            }
        }
    }

    /**
     * Shows and loads the page if it is still the current one and has started.
     */
    public void showIfCurrent(Fragment page) {
        if (page == getCurrentFragment() && !hidden && page.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((BaseFragment) page).show();
            ((BaseFragment) page).lazyLoad();
        }
    }

    /**
     * The screen's pages are its child fragments; the current one is shown when it starts unless
     * it is shown already.
     */
    @Override
    public void setView(V view) {
        super.setView(view);
        ((Fragment) view).getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment page) {
                if (page == getCurrentFragment() && !((BaseFragment) page).isShow) {
                    showIfCurrent(page);
                }
            }
        }, false);
    }

    /**
     * The pager screen was hidden or shown; its current page follows.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        notifyCurrentFragment();
    }
}
