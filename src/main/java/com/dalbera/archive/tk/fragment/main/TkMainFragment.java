/*
 * Hosts a game page with three tabs (archive, map and quadatia) that share one content frame. A
 * header above them holds the game icon, an optional download button, a video area and a
 * floating-tool toggle. initData registers with TkFloatingHelper and initView registers with
 * PackageObserver, and onDestroy removes both. Page data arrives through
 * refreshArchiveConfigMainBean, which stores the bean, shares it with TkToolHelper, fills the
 * header, builds the video fragment and wires the click listeners of this package. Those listeners
 * read back this fragment's fields and methods. Tab clicks, refresh and back presses are routed to
 * whichever child fragment applies.
 */
package com.dalbera.archive.tk.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.archive.fragment.ArchiveMainBaseFragment;
import net.playmods.R;
import com.dalbera.archive.tk.fragment.quadatia.TkQuadatiaFragment;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.video.fragment.VideoPlayFragment;

import app.module.archive.bean.config.ArchiveConfigMainBean;
import app.base.archive.tk.helper.TkFloatingHelper;
import app.base.archive.tk.helper.TkToolHelper;
import app.base.archive.tk.helper.actionbar.TkMainActionbarHelper;
import app.base.archive.tk.presenter.main.TkMainPresenter;
import app.base.archive.tk.ui.dialog.TkTipsDialog;
import app.base.archive.tk.view.main.TkMainView;
import app.model.notice.FragmentTab;
import app.core.lib.listener.FragmentFactory;
import app.base.lib.listener.OnOpenAppListener;
import app.base.lib.pkg.PackageObserver;
import app.crypto.CacheManager;
import app.crypto.ImageLoader;

import ui.databinding.tk.TkMainLayoutBinding;

public class TkMainFragment extends ArchiveMainBaseFragment<TkMainPresenter> implements TkMainView
{
    /**
     * Tab types that onItemClick compares against the clicked id after halving it.
     */
    public static final int TYPE_TAB_ARCHIVE = 0;
    public static final int TYPE_TAB_MAP = 1;
    public static final int TYPE_TAB_QUADATIA = 2;

    public int mType;
    /**
     * Each tab field starts null and is assigned from the cast result of
     * BaseFragment.addOrShowFragment each time its tab is chosen. onRefresh and the other tab
     * branches read these fields.
     */
    public TKMainArchiveFragment mMainArchiveFragment;

    public TkMapFragment mTkMapFragment;
    public TkQuadatiaFragment mTkQuadatiaFragment;
    /**
     * Stays null unless a loaded bean has a non-empty videoUrl. The back handler, the delayed
     * attach and VideoPlayClickListener all check for null.
     */
    public TkVideoPlayFragment mVideoPlayFragment = null;
    public TkMainActionbarHelper mTkMainActionbarHelper = new TkMainActionbarHelper();
    /**
     * Null until refreshArchiveConfigMainBean sets it, which is why the share path, refreshToolBtn
     * and GameDetailClickListener guard against null.
     */
    public ArchiveConfigMainBean mMainBean;

    /**
     * Bound to the inflated layout in initView, and every later method reaches its views through
     * it.
     */
    public TkMainLayoutBinding mViewBinding = new TkMainLayoutBinding();

    @Override
    public void initData()
    {
        super.initData();
        // Registers for floating-state callbacks, which arrive in onFloatingRefresh.
        TkFloatingHelper.getInst().addListener(this);
    }

    @Override
    public void initView(View view, LayoutInflater inflater)
    {
        super.initView(view, inflater);
        // The tips dialog is queued through CacheManager only while TkToolHelper reports the tips
        // as not yet shown.
        if (!TkToolHelper.getInst().isTipsShown())
        {
            CacheManager.getInstance().showDialog(mContext, new TkTipsDialog(mContext));
        }
        mViewBinding.bind(view);
        // Tab clicks come back to onItemClick.
        mViewBinding.header.tabLayout.tabView.setOnItemClickListener(this);
        // Install and uninstall events arrive in installApp and uninstallApp.
        PackageObserver.getInst().addListener(this);
        mTkMainActionbarHelper.init(mContext, mToolBar, mViewBinding
                , mVideoPlayFragment);
    }

    @Override
    public boolean onBackPressed() {
        // While the video is full screen, the back press goes to the video fragment and is
        // consumed. Otherwise the base class decides.
        if(mVideoPlayFragment != null && mVideoPlayFragment.isFullScreen()){
            mVideoPlayFragment.onBackPressed();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        PackageObserver.getInst().removeListener(this);
        TkFloatingHelper.getInst().removeListener(this);
    }

    @Override
    public void refreshArchiveConfigMainBean(ArchiveConfigMainBean bean)
    {
        super.refreshArchiveConfigMainBean(bean);
        hideLoadingLayout();
        mMainBean = bean;
        // TkToolHelper receives the bean before onMainBeanLoaded runs.
        TkToolHelper.getInst().setMainBean(mMainBean);
        TkToolHelper.getInst().onMainBeanLoaded(mContext);
        new ImageLoader.Builder()
                .setContext(mContext)
                .setUrl(bean.gameIcon)
                .setImageView(mViewBinding.header.gameLayout.gameIcon)
                .build();

        new ImageLoader.Builder()
                .setContext(mContext)
                .setUrl(bean.videoCover)
                .setImageView(mViewBinding.videoCover)
                .build();

        // A video fragment is built only for a non-empty videoUrl, and each such call replaces the
        // previous instance. Its listener shows the toolbar only when the video is neither
        // expanded nor playing.
        if(!TextUtils.isEmpty(bean.videoUrl)){
            mVideoPlayFragment = new TkVideoPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("video_url",bean.videoUrl);
            bundle.putBoolean("flag",false);
            mVideoPlayFragment.setArguments(bundle);
            mVideoPlayFragment.setVideoFrameLayout(mViewBinding.videoFrameLayout);
            mVideoPlayFragment.setOnVideoPlayFragmentListener(new VideoPlayFragment.OnVideoPlayFragmentListener() {
                @Override
                public void onToolBarStateChanged(boolean isExpand, boolean isPlaying) {
                    mToolBar.setToolbarVisible(!isExpand && !isPlaying);
                }
            });
        }

        // The runnable reads mVideoPlayFragment when it runs 500 ms later, not when it is posted.
        // It attaches whatever instance is current then, and does nothing when no video was set
        // up.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mVideoPlayFragment != null){
                    addFragment(new FragmentTab(R.id.fragment_tk_video_frame,mVideoPlayFragment));
                }
            }
        },500);

        mViewBinding.videoCover.setOnClickListener(new VideoPlayClickListener(this));

        mViewBinding.header.tabLayout.tabView.setSelectView(TYPE_TAB_ARCHIVE);

        mViewBinding.toolBtn.setOnClickListener(new FloatingToggleListener(this));

        // The button is built only when the bean allows it and has gameInfo. The empty-container
        // check keeps repeated refreshes from adding a second button. Any exception while creating
        // it hides the whole container instead.
        if (!bean.isDownBtnHidden() && bean.gameInfo != null) {
            try {
                if (mViewBinding.header.gameLayout.downBtnLayout.getChildCount() == 0) {
                    View tkBtn = LibApplication.instance
                            .createGameView(LayoutInflater.from(mContext), bean.gameInfo, new TocaGameDownloadListener(this),
                                    new OnOpenAppListener() {
                                        @Override
                                        public boolean interceptOpenApp(Context context, String s) {
                                            // Opening the game goes through
                                            // TkToolHelper.openTocaGame, and the callback returns
                                            // true. onOpenApp is left empty.
                                            TkToolHelper.openTocaGame(mContext);
                                            return true;
                                        }

                                        @Override
                                        public void onOpenApp(Context context, String s) {

                                        }
                                    });
                    mViewBinding.header.gameLayout.downBtnLayout.addView(tkBtn);
                }
            } catch (Exception e) {
                mViewBinding.header.gameLayout.downBtnLayout.setVisibility(View.GONE);
            }
        }

        mViewBinding.header.gameLayout.gameIcon.setOnClickListener(new GameDetailClickListener(this));

        // Runs last, so the tool button reflects the bean just stored.
        refreshToolBtn();
    }

    /**
     * The button is visible only when a bean is loaded and TkToolHelper.isToolEnabled accepts the
     * hard-coded package. Otherwise it is GONE, so it stays hidden before data arrives.
     */
    public void refreshToolBtn() {
        if (mMainBean != null && TkToolHelper.isToolEnabled("com.tocaboca.tocalifeworld", mMainBean)) {
            mViewBinding.toolBtn.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.toolBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void uninstallApp(String pkg) {
        // Only changes to that same package re-check the tool button; installApp applies the same
        // filter.
        if ("com.tocaboca.tocalifeworld".equals(pkg)) {
            refreshToolBtn();
        }

    }

    @Override
    public void installApp(String pkg) {
        if ("com.tocaboca.tocalifeworld".equals(pkg)) {
            refreshToolBtn();
        }
    }

    @Override
    public void onItemClick(View view, int position, Integer id)
    {
        // map the item index to a tab type
        id = id / 2;
        // Integer division pairs item indexes: 0 and 1 give the archive tab, 2 and 3 the map, and
        // 4 and 5 quadatia. A value of 6 or more matches no branch, and nothing changes.
        if (id.intValue() == TYPE_TAB_ARCHIVE)
        {
            // Each branch passes its own current fragment first and the other two tab fields after
            // it, then stores the cast result back. The factory builds the fragment with has_title
            // false.
            mMainArchiveFragment = (TKMainArchiveFragment) BaseFragment.addOrShowFragment(mContext
                    , this
                    , R.id.tk_main_content_frame_layout
                    , new FragmentFactory() {
                @Override
                public BaseFragment create() {
                    TKMainArchiveFragment mainArchiveFragment = new TKMainArchiveFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("has_title",false);
                    mainArchiveFragment.setArguments(bundle);
                    return mainArchiveFragment;
                }
            }
                    , mMainArchiveFragment, mTkMapFragment, mTkQuadatiaFragment);
        } else if (TYPE_TAB_MAP == id.intValue())
        {
            showMap();
        } else if (TYPE_TAB_QUADATIA == id.intValue())
        {
            // Same pattern as the archive branch, with the quadatia field passed first.
            mTkQuadatiaFragment = (TkQuadatiaFragment) BaseFragment.addOrShowFragment(mContext
                    , this
                    , R.id.tk_main_content_frame_layout
                    , new FragmentFactory()
                    {
                        @Override
                        public BaseFragment create()
                        {
                            TkQuadatiaFragment tkQuadatiaFragment = new TkQuadatiaFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("has_title",false);
                            tkQuadatiaFragment.setArguments(bundle);
                            // Only the quadatia tab reports coordinated scrolling back to
                            // this fragment.
                            tkQuadatiaFragment.setOnCoordinateScrollListener(TkMainFragment.this);
                            return tkQuadatiaFragment;
                        }
                    }
                    , mTkQuadatiaFragment, mMainArchiveFragment, mTkMapFragment);
        }
    }

    /**
     * The StatisticMethod tag sits on this method, so only map tab selections carry it.
     * MapFragmentFactory builds the fragment.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "地图（点击查看）")
    private void showMap()
    {
        mTkMapFragment = (TkMapFragment) BaseFragment.addOrShowFragment(mContext
                , this
                , R.id.tk_main_content_frame_layout
                , new MapFragmentFactory(this)
                , mTkMapFragment, mMainArchiveFragment, mTkQuadatiaFragment);
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.tk_main_layout;
    }

    @Override
    public int getToolMenu()
    {
        return R.menu.menu_tk_main;
    }

    @Override
    public int getLoadingViewId()
    {
        return R.id.tk_main_layout;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Sharing needs a loaded bean with a non-empty title, link and content, and the click is
        // swallowed if any of them is missing. The video cover is passed as the share image.
        if (R.id.menu_tk_main_share == id)
        {
            if (mMainBean == null) return true;
            if (TextUtils.isEmpty(mMainBean.shareTitle)) return true;
            if (TextUtils.isEmpty(mMainBean.shareLink)) return true;
            if (TextUtils.isEmpty(mMainBean.shareContent)) return true;
            LibApplication.instance.shareToPlatform(mContext, mMainBean.shareTitle, mMainBean.shareContent
                    , mMainBean.shareLink, mMainBean.videoCover);
        } else if (R.id.menu_tk_main_refresh == id)
        {
            onRefresh();
        }
        // Every menu item is reported as handled, including ids not matched above.
        return true;
    }

    /**
     * Refreshes only the first visible tab, checked in the order archive, map, quadatia. A tab
     * counts as visible when its fragment is added and not hidden, and if none is, nothing
     * happens.
     */
    @Override
    public void onRefresh()
    {
        /** 如果是档案总览页面显示*/
        if (mMainArchiveFragment != null
                && mMainArchiveFragment.isAdded()
                && !mMainArchiveFragment.isHidden())
        {
            mMainArchiveFragment.onRefresh();
        } else//如果是地图页面显示
            if (mTkMapFragment != null
                    && mTkMapFragment.isAdded()
                    && !mTkMapFragment.isHidden())
            {
                mTkMapFragment.onRefresh();
            } else//如果是百科页面显示
                if (mTkQuadatiaFragment != null
                        && mTkQuadatiaFragment.isAdded()
                        && !mTkQuadatiaFragment.isHidden())
                {
                    mTkQuadatiaFragment.onRefresh();
                }
    }

    @Override
    public void scrollToTop()
    {
        mTkMainActionbarHelper.scrollToTop();
    }

    @Override
    public String getName()
    {
        return "TkMainFragment";
    }

    @Override
    public boolean hasLoadingView()
    {
        return true;
    }

    /**
     * Reads the state from TkFloatingHelper on each call instead of keeping a copy.
     */
    @Override
    public boolean isOpenFloating() {
        return TkFloatingHelper.getInst().isOpenFloating();
    }

    @Override
    public void onFloatingRefresh() {
        // Keeps the tool button's selected state in step with whether the floating window is open.
        mViewBinding.toolBtn.setSelected(isOpenFloating());
    }

    /**
     * Called by FloatingToggleListener when the floating window is not open.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗（启动工具）")
    final void startOpenTools() {
        TkToolHelper.getInst().startOpenTools(mContext);
    }

    /**
     * Called by FloatingToggleListener when the floating window is open.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗（关闭工具）")
    final void closeFloating() {
        TkToolHelper.getInst().closeFloating(mContext);
    }


}
