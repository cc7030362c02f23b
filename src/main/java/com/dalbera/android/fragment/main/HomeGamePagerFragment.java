/*
 * Runs the game category screen: a view pager with one GameHomeNewFragment page per category, plus
 * a category header, a filter bar and a sort menu above it. The presenter delivers categories
 * through setGameHomeCategoryResult, which caches the list, builds the pages in list order and
 * selects the first one. Category picks from the header or the dropdown dialog both go through
 * changeKeyWordFragment. Sort picks update the filter bar and reload the current page. The app
 * bar's scroll offset, shared through mAppBarVerticalOffset, decides when pull-to-refresh is
 * allowed.
 */
package com.dalbera.android.fragment.main;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import net.playmods.R;
import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;
import com.dalbera.android.model.home.HomeGamePagerModel;
import com.dalbera.android.widget.game.category.GameCategoryFilterByLayout;
import com.dalbera.android.widget.game.category.GameCategoryFilterLayout;
import com.dalbera.android.widget.game.category.GameInfoCategoryHeader;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.fragment.ViewPagerFragment;

import app.core.client.dialog.HomeGameCategoryDialog;
import app.core.client.presenter.home.HomeGamePagerPresenter;
import app.crypto.PopupManager;
import app.crypto.HandlerUtils;
import app.crypto.ContextUtils;

import java.util.List;

/**
 * 游戏主界面
 */
public class HomeGamePagerFragment extends ViewPagerFragment<HomeGamePagerPresenter> implements
        HomeGamePagerModel {

    /**
     * These view fields are public because FilterButtonClickListener reads the filter and
     * filter-by layouts directly.
     */
    public AppBarLayout mAppBarLayout;
    public GameCategoryFilterByLayout mGameCategoryFilterByLayout;
    public GameCategoryFilterLayout mGameCategoryFilterLayout;
    public GameInfoCategoryHeader mGameInfoCategoryHeader;

    public HomeGameCategoryDialog mDlgHomeGameCategory;

    /**
     * Holds the last category list received. It is null until the first result arrives, and its
     * indices match pager positions because addTabFragments creates pages in the same order.
     */
    public List<GameCategoryNewItemBean> mCacheList;

    /**
     * Last offset reported by the app bar: 0 when it is fully expanded and negative as it
     * collapses. The pager touch listener reads it to restore refresh.
     */
    public int mAppBarVerticalOffset;

    @Override
    public String getName() {
        return "HomeGamePagerFragment";
    }

    /**
     * No pages are added here; addTabFragments builds them once category data arrives.
     */
    @Override
    public void addFragments() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);

        mGameInfoCategoryHeader = rootView.findViewById(R.id.layout_game_info_category);
        mAppBarLayout = rootView.findViewById(R.id.fragment_game_home_appbar_layout);
        mGameCategoryFilterLayout = rootView.findViewById(R.id.layout_game_category_filter);
        mGameCategoryFilterByLayout = rootView.findViewById(R.id.fragment_game_home_filter_layout);
        mRefreshLayout.setNeedStop(true);

        mToolBar.setMain(true);
        mToolBar.setSearchEditable(false);

        mToolBar.setSearchInputLayoutClickListener(new GameSearchClickListener(this));

        // Pull-to-refresh is allowed only while the app bar is fully expanded. The filter bar's
        // category name state turns on once the app bar has scrolled past the header: with a 300
        // px header, an offset of -300 gives true and -299 gives false.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mAppBarVerticalOffset = verticalOffset;
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(true);
                }
                else {
                    mRefreshLayout.setEnabled(false);
                }
                if (Math.abs(verticalOffset) >= mGameInfoCategoryHeader.getHeight()) {
                    mGameCategoryFilterLayout.setCategoryNameState(true);
                }
                else {
                    mGameCategoryFilterLayout.setCategoryNameState(false);
                }
            }
        });

        mGameCategoryFilterLayout.setOnCategoryNameListener(new CategoryDialogClickListener(this));

        // A drag on the pager disables refresh so swiping between pages does not start a
        // pull-to-refresh. Any other action restores refresh from the stored app bar offset.
        // Returning false lets the pager still handle the event.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mRefreshLayout.setEnabled(false);
                }
                else {
                    mRefreshLayout.setEnabled(mAppBarVerticalOffset >= 0);
                }
                return false;
            }
        });

        mGameInfoCategoryHeader.setOnSelectGameCategoryAction(new GameInfoCategoryHeader.SelectCategoryAction() {
            @Override
            public void onSelect(GameCategoryNewItemBean item, int position) {
                HomeGamePagerFragment.this.changeKeyWordFragment(item, position);
            }
        });

        mGameCategoryFilterLayout.setOnFilterBtnClickListener(new FilterButtonClickListener(this));

        // The sort type is always stored on the filter bar, so pages built later pick it up. The
        // current page is reloaded only when a category is selected; the cast relies on every page
        // being the GameHomeNewFragment that addTabFragments creates.
        mGameCategoryFilterByLayout.setOnGameCategoryFilterByAction(new GameCategoryFilterByLayout.FilterByAction() {
            @Override
            public void onFilterBy(String sortType) {
                HomeGamePagerFragment.this.mGameCategoryFilterLayout.setOrderType(sortType);
                if (HomeGamePagerFragment.this.mGameCategoryFilterLayout.getCurrentGameCategory() != null) {
                    GameHomeNewFragment fragment = (GameHomeNewFragment) ((HomeGamePagerPresenter) HomeGamePagerFragment.this.mIPresenterImp)
                            .getCurrentFragment();
                    if (fragment != null) {
                        fragment.setOrderType(sortType);
                        fragment.loadData();
                    }
                }
            }
        });

    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_game_home;
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    @Override
    public int getLoadingViewId() {
        return 0;
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_down;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        mIPresenterImp.onToolMenuClick();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Header and filter bar are hidden only when the presenter holds no categories, so a failed
     * refresh keeps an already loaded category list on screen.
     */
    @Override
    public void showLoadFail() {
        if (!mIPresenterImp.hasCategoryData()) {
            mGameInfoCategoryHeader.setVisibility(View.GONE);
            mGameCategoryFilterLayout.setVisibility(View.GONE);
        }
        else {
            mGameInfoCategoryHeader.setVisibility(View.VISIBLE);
            mGameCategoryFilterLayout.setVisibility(View.VISIBLE);
        }
        super.showLoadFail();
    }

    /**
     * When categories exist, the no-data view is suppressed and only the loading layout is hidden.
     */
    @Override
    public void showNoData(CharSequence msg) {
        if (mIPresenterImp.hasCategoryData()) {
            hideLoadingLayout();
        }
        else {
            super.showNoData(msg);
        }
    }

    /**
     * A finger-down outside the sort menu closes it; the check uses the event's x and y truncated
     * to int.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mGameCategoryFilterByLayout != null && !ContextUtils.isPointInView(mGameCategoryFilterByLayout
                        , (int) event.getX(), (int) event.getY())) {
                    mGameCategoryFilterByLayout.hide();
                }
                break;
        }
    }

    /**
     * Shared by the header and the dialog. A null item is ignored; otherwise the filter bar label
     * is updated before the pager moves to the same position.
     */
    private void changeKeyWordFragment(GameCategoryNewItemBean item, int position) {
        if (item != null) {
            mGameCategoryFilterLayout.setGameCategory(item);
            setCurrentItem(position);
        }
    }

    @StatisticMethod(eventId = "GAMES", eventKey = "GAMES", eventValue = "GSMES_fenlei")
    private void recordCategoryPage() {
        // empty on purpose: the event is recorded by the @StatisticMethod aspect
    }

    @StatisticMethod(eventId = "game_category", eventKey = "game_category")
    private void changeCategory(StatisticBean umengBean) {
        // empty on purpose: the event is recorded by the @StatisticMethod aspect
    }

    /**
     * Nothing happens until a non-empty category list is cached. The dialog is built and
     * registered with PopupManager only on the first call, using the list as it was then. Each
     * call then refreshes the highlighted index from the presenter and re-anchors the dialog to
     * the clicked view before showing it.
     */
    final void showDlgHomeGameCategory(View v) {
        if (mCacheList != null && !mCacheList.isEmpty()) {
            if (mDlgHomeGameCategory == null) {
                mDlgHomeGameCategory = new HomeGameCategoryDialog();
                mDlgHomeGameCategory.setCategories(mCacheList);
                mDlgHomeGameCategory.setOnSelectCategoryListener(new HomeGameCategoryDialog.OnSelectCategoryListener() {
                    @Override
                    public void onSelect(GameCategoryNewItemBean item, int position) {
                        HomeGamePagerFragment.this.changeKeyWordFragment(item, position);
                    }
                });
                mDlgHomeGameCategory.setContext(mContext);
                mDlgHomeGameCategory.setAnchorView(mGameCategoryFilterLayout);
                PopupManager.getInstance().addPopup(mContext, mDlgHomeGameCategory);
            }
            mDlgHomeGameCategory.setCurrentIndex(mIPresenterImp.getCurrentIndex());
            mDlgHomeGameCategory.setAnchorView(v);
            mDlgHomeGameCategory.show();
        }
    }

    @Override
    public void setGameHomeCategoryResult(final ArrayDataBean<GameCategoryNewItemBean> arrayData) {
        // The update is posted to mHandler. The list must hold at least one entry, because get(0)
        // reads the first category. mCacheList is set first, so the bounds check in
        // setCurrentFragment passes, and pages are built before position 0 is selected.
        HandlerUtils.post(mHandler, new Runnable() {
            @Override
            public void run() {
                mCacheList = arrayData.list;
                mGameInfoCategoryHeader.setVisibility(View.VISIBLE);
                mGameCategoryFilterLayout.setVisibility(View.VISIBLE);
                mGameInfoCategoryHeader.setCategories(arrayData.list);
                showNoDataOrHide();
                GameCategoryNewItemBean item = arrayData.list.get(0);
                mGameCategoryFilterLayout.setGameCategory(item);
                addTabFragments(arrayData.list);
                setCurrentItem(0);
                setCurrentFragment(0);
            }
        });
    }

    /**
     * With no category data the no-data view is shown with an empty message; otherwise loading is
     * simply hidden.
     */
    private void showNoDataOrHide() {
        if (!mIPresenterImp.hasCategoryData()) {
            showNoData("");
        }
        else {
            hideLoadingLayout();
        }
    }

    /**
     * Old pages are cleared, then one page is added per category, carrying its id as a string and
     * the filter bar's current order type, so page i matches category i. Setting the offscreen
     * limit to the page count keeps every page alive; for example, five categories give a limit of
     * 5.
     */
    private void addTabFragments(List<GameCategoryNewItemBean> arrayData) {
        mIPresenterImp.clearFragments();
        for (int i = 0; i < arrayData.size(); i++) {
            GameHomeNewFragment fragment = new GameHomeNewFragment();
            fragment.setApps(mIPresenterImp.getApps());
            fragment.setCategoryId(String.valueOf(arrayData.get(i).id));
            fragment.setOrderType(mGameCategoryFilterLayout.getOrderType());
            mIPresenterImp.addFragment(fragment);
        }
        mAdapter.notifyDataSetChanged();
        mViewPager.setOffscreenPageLimit(mIPresenterImp.getFragmentCount());
    }

    /**
     * The refresh spinner is always stopped, while the loading layout is hidden only if categories
     * exist.
     */
    @Override
    public void onRequestCategoryFinish() {
        if (mIPresenterImp.hasCategoryData()) {
            hideLoadingLayout();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestCategoryFail() {
        showLoadFail();
    }

    /**
     * Positions outside the cached list, or any position before the list arrives, are ignored:
     * with three categories, position 3 does nothing. Otherwise two statistic events are recorded,
     * the page receives the current order type before super switches to it, and the header
     * highlight and filter bar label follow the new position.
     */
    @Override
    public void setCurrentFragment(int position) {
        if (mCacheList != null && position < mCacheList.size()) {
            recordCategoryPage();
            changeCategory(new StatisticBean(String.valueOf(mCacheList.get(position).id)));
            GameHomeNewFragment fragment = (GameHomeNewFragment) mIPresenterImp.getFragment(position);
            if (fragment != null) {
                fragment.setOrderType(mGameCategoryFilterLayout.getOrderType());
            }
            super.setCurrentFragment(position);
            mGameInfoCategoryHeader.selectCategoryAt(position);
            mGameCategoryFilterLayout.setGameCategory(mGameInfoCategoryHeader.getCategory(position));
        }
    }
}
