/*
 * Hosts the four main tabs (home recommendations, discover, ranking and manager) in one frame and
 * switches between them when the bottom tab view reports a click. setCurrentItem is the one
 * switching path. It highlights the tab, adds the target fragment on first use or shows the cached
 * one through BaseFragment.addOrShowFragment, stores it in mCurFragment, hides the previous tab
 * and calls a navigation statistic hook. Pause, resume, status-bar icon tone and menu handling are
 * then forwarded to mCurFragment. loadData, which is rerun on every new intent, resets the
 * selection to the home tab.
 */
package com.dalbera.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.fragment.game.discover.GameDiscoverFragment;
import com.dalbera.android.fragment.main.ManagerFragment;
import com.dalbera.android.fragment.main.home.HomeFragment;
import com.dalbera.android.fragment.main.ranking.HomeRankPagerFragment;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.MenuNewFragment;

import core.common.app.listener.main.MainTabListener;
import core.common.app.presenter.MainPresenter;
import app.core.lib.listener.FragmentFactory;
import common.base.core.listener.OnItemClickListener;
import core.modules.lib.settings.ProxySettings;
import app.crypto.EventTracker;

import generated.ui.databinding.FragmentMainBinding;

import java.io.IOException;

public class MainFragment extends MenuNewFragment<MainPresenter, FragmentMainBinding> implements MainTabListener {
    /**
     * Time in ms of the last back press that only showed the exit hint. It starts at 0, so the
     * first press always shows the hint because now - 0 exceeds 1500.
     */
    public long mPreTime;

    /**
     * Tab currently displayed; null until setCurrentItem runs with one of the four known indexes.
     */
    public BaseFragment mCurFragment;
    /**
     * Each tab fragment is built by its factory on first selection and cached in these fields, so
     * switching back reuses the same instance.
     */
    public HomeFragment mHomeFragment;
    public GameDiscoverFragment mGameDiscoverFragment;
    public HomeRankPagerFragment mHomeRankPagerFragment;
    public ManagerFragment mManagerFragment;

    /**
     * These indexes must match the positions the bottom tab view reports, since a clicked position
     * is passed unchanged to setCurrentItem.
     */
    public static final int INDEX_HOME_RECOMMEND = 0;
    public static final int INDEX_HOME_DISCOVER = 1;
    public static final int INDEX_HOME_RANKING = 2;
    public static final int INDEX_MANAGER = 3;

    @Override
    public String getName() {
        return "MainFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);

        // A position outside 0 to 3 matches no branch in setCurrentItem, so only the tab highlight
        // and the status bar are updated.
        mViewBinding.layoutBottom.tabView.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View v, int position, Integer data) {
                setCurrentItem(position);
            }
        });

    }

    @Override
    public boolean isFontIconDark() {
        // Status-bar icons follow the visible tab; before any tab is shown this is false.
        return mCurFragment != null && mCurFragment.isFontIconDark();
    }

    @Override
    public void loadData() {
        super.loadData();
        // When the proxy setting is on, the reboot dialog is raised before the home tab is
        // selected.
        if (ProxySettings.getInstance().isProxyEnabled()) {
            LibApplication.instance.showDlgReboot(mContext, new IOException(""));
        }
        setCurrentItem(INDEX_HOME_RECOMMEND);

    }

    @Override
    public boolean onBackPressed() {
        // A second back press within 1.5s leaves; the first one only shows a hint
        final long now = System.currentTimeMillis();
        // Example: with mPreTime 0, a press at 10000 shows the hint and stores 10000. A press at
        // 11000 (1000 ≤ 1500) falls through to super. A press at 12000 would show the hint again
        // instead.
        if (now - mPreTime > 1500) {
            mPreTime = now;
            EventTracker.getInstance().showToast(R.string.playmods_toast_exit_one_more_time);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent reruns loadData, so the proxy check repeats and the selection jumps back
        // to the home tab.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If mCurFragment is still null, the NullPointerException is swallowed here, as is any
        // exception from the child, and handling falls to super.
        try {
            if (mCurFragment.onOptionsItemSelected(item)) {
                return true;
            }
        } catch (Exception e) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible tab gets hide and show; hidden cached tabs are left alone.
        if (mCurFragment != null) {
            mCurFragment.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCurFragment != null) {
            mCurFragment.show();
        }
    }

    @Override
    public void setCurrentItem(int index) {
        // The tab is highlighted before the branch is chosen, so it happens even for an unknown
        // index.
        mViewBinding.layoutBottom.tabView.setSelectView(index);
        // The previous tab is kept so it can be hidden after the new one is in place.
        BaseFragment pre = mCurFragment;
        if (index == INDEX_HOME_RECOMMEND) {
            // The target's cached instance goes first, followed by the other three tabs' cached
            // instances. The returned fragment replaces the cached field, so a factory-built
            // fragment is remembered for the next switch.
            mHomeFragment = (HomeFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame, new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    HomeFragment fragment = new HomeFragment();
                    fragment.setOnHomeBottomClickListener(new HomeFragment.OnBottomClickListener() {
                        @Override
                        public void onBottomClick() {
                            // The home fragment's bottom action re-enters setCurrentItem and
                            // switches to the discover tab.
                            setCurrentItem(INDEX_HOME_DISCOVER);
                        }
                    });
                    Bundle args = new Bundle();
                    // Home and manager both get title_linear set to false, while discover and
                    // ranking get empty argument bundles.
                    args.putBoolean("title_linear", false);
                    fragment.setArguments(args);
                    return fragment;
                }
            }, mHomeFragment, mGameDiscoverFragment, mHomeRankPagerFragment, mManagerFragment);
            mCurFragment = mHomeFragment;
            showHomeFragment();
        } else if (INDEX_HOME_DISCOVER == index) {
            mGameDiscoverFragment = (GameDiscoverFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame, new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    GameDiscoverFragment fragment = new GameDiscoverFragment();
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                    return fragment;
                }
            }, mGameDiscoverFragment, mHomeRankPagerFragment, mManagerFragment,mHomeFragment);
            mCurFragment = mGameDiscoverFragment;
            showGameDiscoverFragment();
        } else if (INDEX_HOME_RANKING == index) {
            mHomeRankPagerFragment = (HomeRankPagerFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame, new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    HomeRankPagerFragment fragment = new HomeRankPagerFragment();
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                    return fragment;
                }
            }, mHomeRankPagerFragment, mManagerFragment, mHomeFragment,mGameDiscoverFragment);
            mCurFragment = mHomeRankPagerFragment;
            showGameRankingFragment();
        } else if (INDEX_MANAGER == index) {
            mManagerFragment = (ManagerFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame, new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    ManagerFragment fragment = new ManagerFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("title_linear", false);
                    fragment.setArguments(args);
                    return fragment;
                }
            }, mManagerFragment, mHomeFragment, mGameDiscoverFragment, mHomeRankPagerFragment);
            mCurFragment = mManagerFragment;
            showUserFragment();
        }
        // The previous fragment is hidden only when it is a different fragment; reselecting the
        // current tab just calls show again.
        if (mCurFragment != null) {
            if (!mCurFragment.equals(pre) && pre != null) {
                pre.hide();
            }
            mCurFragment.show();
        }

        // Runs after mCurFragment changes, so isFontIconDark already reports the new tab.
        setImmersiveStatusBar();
    }

    // The bodies stay empty: the StatisticMethod aspect records the navigation event
    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_发现")
    private void showGameDiscoverFragment() {
    }

    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_排行榜")
    private void showGameRankingFragment() {
    }

    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_首页")
    private void showHomeFragment() {
    }

    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_我的")
    private void showUserFragment() {
    }

}
