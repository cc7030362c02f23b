/*
 * Shows one game's detail screen. initView wires the toolbar back listener, the view binding and
 * app bar offset tracking, then the presenter's response arrives in onSuccess, which fills the
 * header, adds a page and title per enabled tab, picks the starting tab and schedules video setup
 * and the follow state. mInit, set only at the end of onSuccess, gates addFragments,
 * onOptionsItemSelected and setCurrentFragment, while a null mGameDetailBean makes the click
 * handlers and setCurrentItem do nothing. mCommentIndex and the archive rule tie setCurrentItem to
 * the pages onSuccess built, and mVideoPlayFragment is filled later by VideoInitTask.
 */
package com.dalbera.android.fragment.game.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.GameDetailTabBean;
import com.dalbera.android.fragment.game.publisher.GamePublisherFragment;
import com.dalbera.android.fragment.video.GameVideoPlayFragment;
import com.dalbera.android.model.game.detail.GameDetailModel;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.fragment.ViewPagerFragment;

import app.bean.ResultBean;
import app.callback.CollectionUtils;
import app.core.base.format.ScoreFormatter;
import app.crypto.ScreenHelper;
import app.crypto.ImageLoader;
import app.modules.main.data.game.GameDetailData;
import app.modules.main.helper.game.detail.GameDetailActionBarHelper;
import app.modules.main.navigation.router.GameDetailRouter;
import app.modules.main.presenter.game.detail.GameDetailPresenter;
import app.modules.main.share.ShareHelper;

import ui.view.binding.GameDetailBinding;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.ViewClick;

public class GameDetailPagerFragment extends ViewPagerFragment<GameDetailPresenter> implements GameDetailModel {

    /**
     * Created with the fragment so offset callbacks and isFontIconDark can reach it before
     * onSuccess calls its init.
     */
    public GameDetailActionBarHelper mGameDetailActionBarHelper = new GameDetailActionBarHelper();
    public GameDetailBinding mViewBinding = new GameDetailBinding();

    public GameDetailBean mGameDetailBean;

    /**
     * Null until VideoInitTask runs about a second after a response with a video; onBackPressed
     * and the video click check for null, and the offset callback catches exceptions from the
     * helper.
     */
    public GameVideoPlayFragment mVideoPlayFragment;

    /**
     * Page index of the comment tab, set in onSuccess. setCurrentItem shows commentButton only
     * when this page is current. It is -1 when the response has no comment tab.
     */
    public int mCommentIndex;

    @Override
    public int getTitleLayoutRes() {
        return R.layout.fragment_game_detail_title;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_detail;
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    @Override
    public void addFragments() {
        // Adds no pages either way; the pages come from mIPresenterImp.addPage calls in onSuccess.
        if (!mInit) return;

    }


    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // The listener keeps this fragment so its static handler can reach mContext.
        mToolBar.setNavigationOnClickListener(new BackClickListener(this));
        mViewBinding.bind(view);
        mViewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Exceptions from the helper are printed and dropped, so a scroll callback that
                // arrives before onSuccess or the video setup does not crash the screen.
                try {
                    mGameDetailActionBarHelper.onOffsetChanged(verticalOffset, mVideoPlayFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Placeholder titles; onSuccess replaces them with titles for the tabs the response
        // actually enables.
        mTabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(R.array.game_detail_tab));
    }

    @Override
    public boolean isFontIconDark() {
        // Icons are dark while the helper reports the header as hidden.
        return !mGameDetailActionBarHelper.isHeaderVisible();
    }

    @Override
    public boolean onBackPressed() {
        // A full-screen video takes the back press first, so back leaves full screen instead of
        // leaving the page.
        if (mVideoPlayFragment != null && mVideoPlayFragment.isFullScreen()) {
            mVideoPlayFragment.onBackPressed();
            return true;
        }
        return super.onBackPressed();
    }

    @ViewClick(R.id.fragment_game_detail_header_comment)
    public void onCommentClick() {
        // Clicks before the data arrives are ignored, since the game id comes from the loaded
        // bean.
        if (mGameDetailBean == null) return;
        DalberaApplication.instance.checkLogin(new Runnable() {
            @Override
            public void run() {
                GameDetailRouter.startGameComment(getContext(), String.valueOf(mGameDetailBean.getGame().id));
            }
        });
    }

    @ViewClick(R.id.fragment_game_detail_header_gotopublish)
    public void onCompanyClick() {
        if (mGameDetailBean == null) return;
        GamePublisherFragment.startGamePublisherActivity(mContext,
                String.valueOf(mGameDetailBean.getGame().publisherId), mGameDetailBean.getPublisher().name, "");
    }

    @Override
    public void onFailure(ResultBean<GameDetailData> response) {
        showLoadFail();
    }

    @Override
    public void onGameFollowChange(boolean follow) {
        // Assumes mGameDetailBean is loaded; the toolbar's collect item then mirrors the stored
        // flag.
        mGameDetailBean.getGame().follow = follow;
        mToolBar.setMenuItemChecked(R.id.menu_collect, follow);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions are ignored until onSuccess has built the pages and loaded the bean.
        if (!mInit) return false;
        if (mGameDetailBean == null) return false;
        final GameInfo gameInfo = mGameDetailBean.getGame();
        switch (item.getItemId()) {
            case R.id.menu_share: {
                String title = gameInfo.name;
                String content = gameInfo.devRecommend;
                String url = mGameDetailBean.playmodsUrl;
                String image = gameInfo.coverImage;
                ShareHelper.share(mContext, title, content, url, image);
                break;
            }
            case R.id.menu_report:
                GameDetailRouter.startGameReport(mContext, String.valueOf(gameInfo.id),true);
                break;
            case R.id.menu_collect:
                DalberaApplication.instance.checkLogin(new Runnable() {
                    @Override
                    public void run() {
                        // gameInfo.follow is read when the Runnable runs, so the presenter
                        // receives the flag current at that moment.
                        mIPresenterImp.changeFollow(gameInfo.follow);
                    }
                });
                break;
        }

        // Returns true for any item once data is loaded, including ids the switch does not handle.
        return true;
    }

    @Override
    public void onSuccess(final ResultBean<GameDetailData> response) {
        hideLoadingLayout();
        // The helper is initialized with the toolbar and binding before any header view is filled.
        mGameDetailActionBarHelper.init(mContext, mToolBar, mViewBinding);
        // Kept for the click handlers and menu actions; this line assumes response.data and its
        // detail wrapper are non-null.
        mGameDetailBean = response.data.detail.value;
        GameInfo gameInfo = mGameDetailBean.getGame();
        final VersionInfo versionInfo = gameInfo.getVersionInfo();

        new ImageLoader.Builder().context(mContext)
                .view(mViewBinding.coverView)
                .url(gameInfo.coverImage)
                .build();
        new ImageLoader.Builder().context(mContext)
                .url(versionInfo.icon)
                .iconStyle()
                .view(mViewBinding.iconView)
                .size(ScreenHelper.getInstance().dp2px(72.0F))
                .build();
        mViewBinding.iconView.setGameInfoAndTagBean(mGameDetailBean);

        mViewBinding.nameView.setText(gameInfo.getName());

        mViewBinding.versionView.setText(LibApplication.instance.getResources().getString(R.string.text_game_detail_header_version, versionInfo.versionName));

        mViewBinding.publisherView.setText(mGameDetailBean.getPublisher().name);

        mViewBinding.scoreView.setText(ScoreFormatter.format(gameInfo.score, 13.0F));

        mViewBinding.downloadButton.setGameInfoBean(mGameDetailBean.getGame(), true, 1);
        mViewBinding.downloadButton.setShowDetailInfo(true);

        mToolBar.bindGameInfo(gameInfo, versionInfo);


        List titleList = new ArrayList();
        //tab
        GameDetailTabBean gameDetailTabBean = mGameDetailBean.getTabs();

        // firstFragment ends as the index of the last page added: details alone gives 0, details
        // plus edition plus comment gives 2, and edition alone gives 0 because -1 is incremented.
        int firstFragment = -1;
        mCommentIndex = -1;
        // A value of 0 or more enables a tab here, while the archive check below needs more than
        // 0.
        if (gameDetailTabBean.details >= 0) {
            firstFragment = 0;
            titleList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_detail));

            GameDetailInfoFragment infoFragment = new GameDetailInfoFragment();
            // Recommendations and developer games are optional and are passed only when non-empty.
            if (CollectionUtils.isNotEmpty(response.data.recommend)) {
                infoFragment.setGameRecommend(response.data.recommend.value);
            }

            if (CollectionUtils.isNotEmpty(response.data.developerGames)) {
                infoFragment.setDeveloperGames(response.data.developerGames.value);
            }

            infoFragment.setGameDetailBean(mGameDetailBean);
            mIPresenterImp.addPage(infoFragment);
        }


        if (gameDetailTabBean.edition >= 0) {

            firstFragment++;
            titleList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_edition));

            GameDetailEditionFragment editionFragment = new GameDetailEditionFragment();
            Bundle bundle = new Bundle();
            // The edition page gets its data through arguments rather than a setter.
            bundle.putParcelable("data", mGameDetailBean);
            bundle.putBoolean("has_title", false);
            editionFragment.setArguments(bundle);
            mIPresenterImp.addPage(editionFragment);
        }


        if (gameDetailTabBean.comment >= 0) {

            firstFragment++;
            // Read before the title is added, so it equals this page's index, e.g. 1 when details
            // is the only earlier tab.
            mCommentIndex = titleList.size();
            // With a positive count the resource title gets " (n)" appended, e.g. " (12)" for 12
            // comments.
            if (gameInfo.commentCount > 0)
                titleList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_comment) + String.format(" (%s)", gameInfo.commentCount));
            else
                titleList.add(LibApplication.instance.getResources().getString(R.string.playmods_text_comment));
            GameDetailCommentFragment commentFragment = new GameDetailCommentFragment();
            commentFragment.setGameDetailBean(mGameDetailBean);
            mIPresenterImp.addPage(commentFragment);
        }

        // For one hard-coded package name this adds a title but no page, so the tab strip has one
        // more title than the pager; that title's index equals getPageCount(), which
        // setCurrentItem intercepts.
        if (gameDetailTabBean.archive > 0) {


            if ("com.tocaboca.tocalifeworld".equals(gameInfo.packageName) ||
                    "com.tocaboca.tocalifeworld".equals(gameInfo.realPackageName)
            ) {
                titleList.add(LibApplication.instance.getResources().getString(R.string.text_archive));
            }

        }


        // Set only after all pages are added, so setCurrentFragment below and the menu actions
        // take effect from here on.
        mInit = true;

        mAdapter.notifyDataSetChanged();
        // A limit equal to the page count keeps every page alive while swiping.
        mViewPager.setOffscreenPageLimit(mIPresenterImp.getPageCount());

        mTabWidget.setStringArray((String[]) titleList.toArray(new String[titleList.size()]));

        int initTab = 0;
        // Starts on the last added page when the presenter asks for it, otherwise on the first
        // page.
        if (mIPresenterImp.isSelectLastTab() && firstFragment != -1) {
            initTab = firstFragment;
        }
        // setCurrentItem also sets the comment button visibility for the starting tab.
        setCurrentItem(initTab);
        setCurrentFragment(initTab);

        boolean isEmpty = TextUtils.isEmpty(gameInfo.video);
        mViewBinding.coverView.setHasVideo(!isEmpty);
        if (!isEmpty) {
            // The video fragment is created a second later; the task then sets up the player and
            // makes the cover clickable.
            VideoInitTask initTask = new VideoInitTask(this, gameInfo);
            postDelayed(initTask, 1000);
        }

        // Presses the download button in code when the presenter requests an automatic download.
        if (mIPresenterImp.isAutoDownload()) {
            mViewBinding.downloadButton.click(true);
        }
        // When the response carries a follow flag, it is applied half a second later through
        // onGameFollowChange.
        if (response.data.follow != null && response.data.follow.value != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onGameFollowChange(response.data.follow.value);
                }
            }, 500);
        }
    }

    @Override
    public String getName() {
        return "GameDetailPagerFragment";
    }

    @Override
    public void setCurrentFragment(int currentItem) {
        // Ignored until onSuccess has finished adding the pages.
        if (!mInit) return;
        super.setCurrentFragment(currentItem);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        if (mGameDetailBean == null) return;
        // Selecting the index one past the last page, which only the archive title has, opens
        // TkMainActivity for the matching package and returns without switching pages.
        if (mGameDetailBean.getTabs().archive > 0) {
            if (mIPresenterImp.getPageCount() == currentItem) {
                final GameInfo gameInfo = mGameDetailBean.getGame();
                if ("com.tocaboca.tocalifeworld".equals(gameInfo.packageName) ||
                        "com.tocaboca.tocalifeworld".equals(gameInfo.realPackageName)
                ) {
                    TkMainActivity.startMainActivity(mContext);
                }
                return;
            }
        }
        // The comment button shows only on the comment page; a value of -1 matches no page index.
        mViewBinding.commentButton.setVisibility(mCommentIndex == currentItem ? View.VISIBLE : View.GONE);
        super.setCurrentItem(currentItem);

    }

}
