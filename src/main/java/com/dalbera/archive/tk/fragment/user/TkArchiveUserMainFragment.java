/*
 * Hosts the user's upload, download and share archive pages as tabs in one frame container. A
 * TabLayout handed in through setArchiveTypeChoiceLayout drives the selection, and onItemClick
 * maps the selected type to one child fragment. It shows that child through
 * BaseFragment.addOrShowFragment and keeps the returned instance in a field. Refresh requests go
 * to whichever child is currently added and visible. The share page calls back through
 * ShareFragmentFactory to switch to the upload tab.
 */
package com.dalbera.archive.tk.fragment.user;

import android.os.Bundle;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.widget.TabLayout;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.TitleFragment;

import app.core.archive.module.presenter.user.ArchiveUserMainPresenter;
import app.core.archive.module.view.user.IArchiveUserMainView;
import app.core.lib.listener.FragmentFactory;

public class TkArchiveUserMainFragment extends TitleFragment<ArchiveUserMainPresenter> implements IArchiveUserMainView {

    public TabLayout mGamePluginMainTabLayout;
    public TkArchiveUserUploadFragment mTkArchiveUserUploadFragment;
    public TkArchiveUserDownloadFragment mTkArchiveUserDownloadFragment;
    public TkArchiveUserShareFragment mTkArchiveUserShareFragment;

    /**
     * Tab type values received by onItemClick; upload is also the tab selected by loadData.
     */
    public static final int TYPE_ARCHIVE_UPLOAD = 0;
    public static final int TYPE_ARCHIVE_DOWN = 1;
    public static final int TYPE_ARCHIVE_SHARE = 2;

    @StatisticMethod(eventValue = "我的分享（点击分享）", eventId = "TocaTool")
    public void gotoUserUploadArchive() {
        // Index 0 is TYPE_ARCHIVE_UPLOAD; unlike loadData there is no null check here, so the tab
        // layout must already have been set.
        mGamePluginMainTabLayout.setSelectView(0);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The tab layout may not be set yet when loadData runs, and in that case no tab is
        // selected.
        if (mGamePluginMainTabLayout != null) {
            mGamePluginMainTabLayout.setSelectView(TYPE_ARCHIVE_UPLOAD);
        }
    }

    @Override
    public void onRefresh() {
        // The checks run in tab order and stop at the first child that is added and not hidden; if
        // none matches, nothing is refreshed.
        if (mTkArchiveUserUploadFragment != null && mTkArchiveUserUploadFragment.isAdded() && !mTkArchiveUserUploadFragment.isHidden()) {
            mTkArchiveUserUploadFragment.onRefresh();
        } else if (mTkArchiveUserDownloadFragment != null && mTkArchiveUserDownloadFragment.isAdded() && !mTkArchiveUserDownloadFragment.isHidden()) {
            mTkArchiveUserDownloadFragment.onRefresh();
        } else if (mTkArchiveUserShareFragment != null && mTkArchiveUserShareFragment.isAdded() && !mTkArchiveUserShareFragment.isHidden()) {
            mTkArchiveUserShareFragment.onRefresh();
        }
    }

    @Override
    public String getName() {
        return "TkArchiveUserMainFragment";
    }

    public void setArchiveTypeChoiceLayout(TabLayout tabLayout) {
        this.mGamePluginMainTabLayout = tabLayout;
    }

    @Override
    public void onItemClick(View v, int position, Integer integer) {
        // The Integer is unboxed for these comparisons, so a null value would throw a
        // NullPointerException.
        if (integer == TYPE_ARCHIVE_UPLOAD) {
            // Each branch passes the container, a factory for a new child, the current instance of
            // that child and the other two children; the result is stored back so later calls and
            // onRefresh see the same instance.
            mTkArchiveUserUploadFragment = (TkArchiveUserUploadFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame,
                    new FragmentFactory() {
                        @Override
                        public BaseFragment create() {
                            TkArchiveUserUploadFragment fragment = new TkArchiveUserUploadFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("has_title", false);
                            fragment.setArguments(bundle);
                            return fragment;
                        }
                    }, mTkArchiveUserUploadFragment,
                    mTkArchiveUserDownloadFragment, mTkArchiveUserShareFragment);
        } else if (TYPE_ARCHIVE_DOWN == integer) {
            mTkArchiveUserDownloadFragment = (TkArchiveUserDownloadFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame,
                    new FragmentFactory() {
                        @Override
                        public BaseFragment create() {
                            TkArchiveUserDownloadFragment fragment = new TkArchiveUserDownloadFragment<>();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("has_title", false);
                            fragment.setArguments(bundle);
                            return fragment;
                        }
                    }, mTkArchiveUserDownloadFragment,
                    mTkArchiveUserUploadFragment, mTkArchiveUserShareFragment);
        } else if (TYPE_ARCHIVE_SHARE == integer) {
            // The share child is built by ShareFragmentFactory so that it receives the click
            // listener that returns to the upload tab.
            mTkArchiveUserShareFragment = (TkArchiveUserShareFragment) BaseFragment.addOrShowFragment(mContext, this, R.id.layout_frame,
                    new ShareFragmentFactory(this), mTkArchiveUserShareFragment,
                    mTkArchiveUserDownloadFragment, mTkArchiveUserUploadFragment);
        }
    }

}
