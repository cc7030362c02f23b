/*
 * Wraps a fragment's content view with an optional toolbar, an optional loading and message
 * overlay, and optional pull-to-refresh. initView sets these up in that order, and each step works
 * on the tree the previous one left in mContentView. showLoading, hideLoadingLayout, showLoadFail
 * and showNoData switch the overlay's loading and message views and set the isLoadFail flag, which
 * RetryClickListener reads to choose between reloading and onNoDataClick. Pull-to-refresh and
 * retry both end in loadData, which skips the loading view while the refresh spinner runs.
 */
package com.dalbera.lib.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.icon.FitScaleImageView;
import com.dalbera.lib.widget.recycler.CustomSwipeRefreshLayout;

import app.paging.BasePresenter;
import core.common.lib.util.ImageLoadHelper;
import app.crypto.ScreenHelper;

import app.ui.actionbar.ActionToolbar;
import app.ui.item.FragmentTitleBinding;

/**
 * @des 带 toolBar 的 Fragment
 * */
public abstract class TitleFragment<Presenter extends BasePresenter> extends BaseFragment<Presenter> implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Stays null when getTitleLayoutRes returns 0 or less, which is why onResume, onPause and
     * onCreateOptionsMenu check it first.
     */
    public ActionToolbar mToolBar = null;

    public CustomSwipeRefreshLayout mRefreshLayout = null;

    /**
     * Only showLoadFail sets this to true and only showNoData sets it to false, and both do so
     * only when hasLoadingView is true; RetryClickListener reads it on each click.
     */
    public boolean isLoadFail = false;

    /**
     * initView inflates this binding only when hasLoadingView returns true, and the state methods
     * check the same flag before touching its views.
     */
    public FragmentTitleBinding mLayoutLoading_viewBinding = new FragmentTitleBinding();


    @Override
    public void initView(View mContentView, LayoutInflater inflater) {
        super.initView(mContentView, inflater);
        // A positive layout id turns the toolbar on; the original content view is then moved into
        // a new container, which replaces mContentView further down.
        final int toolbarRes = getTitleLayoutRes();
        if (toolbarRes > 0) {
            mToolBar = (ActionToolbar) ImageLoadHelper.inflateView(mContext, toolbarRes);
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final ViewGroup mNewContentView;
            // Linear mode stacks the toolbar above the content. Otherwise a FrameLayout draws the
            // toolbar over the content, and it is added last so that it is on top.
            if (isLinear()) {
                mNewContentView = new LinearLayout(mContext);
                ((LinearLayout) mNewContentView).setOrientation(LinearLayout.VERTICAL);
                mNewContentView.addView(mToolBar);
                mNewContentView.addView(mContentView, layoutParams);
            } else {
                mNewContentView = new FrameLayout(mContext);
                mNewContentView.addView(mContentView, layoutParams);
                mNewContentView.addView(mToolBar);
            }

            final int menuId = getToolMenu();
            if (menuId > 0) {
                mToolBar.inflateMenu(menuId);
            }

            // The cast requires the host to be an AppCompatActivity; the title is then set on the
            // action bar that this toolbar backs.
            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
            appCompatActivity.setSupportActionBar(mToolBar);
            appCompatActivity.getSupportActionBar().setTitle(getTitleText());

            mToolBar.setNavigationIcon(getLeftIcon());
            mToolBar.setNavigationOnClickListener(new NavigationClickListener(this));
            mToolBar.setTitleOnClickListener(new ScrollToTopClickListener(this));

            // The loading-view and swipe-layout lookups below search this wrapped tree, not the
            // original content view.
            this.mContentView = mNewContentView;
        }

        // The loading root takes over the target view's slot in its parent, with the same index
        // and layout params, and the target then moves inside the loading root.
        if (hasLoadingView()) {
            mLayoutLoading_viewBinding.inflate(mInflater);
            mLayoutLoading_viewBinding.messageView.setOnClickListener(new RetryClickListener(this));
            View finalTargetView;
            if (getLoadingViewId() > 0) {
                finalTargetView = mContentView.findViewById(getLoadingViewId());
            } else {
                finalTargetView = mContentView;
            }
            // With no parent, the target is the root of the tree, so the loading root becomes the
            // new mContentView instead.
            ViewParent tempParent = finalTargetView.getParent();
            if (tempParent != null) {
                ViewGroup parent = (ViewGroup) tempParent;
                for (int index = 0; index < parent.getChildCount(); index++) {
                    if (parent.getChildAt(index).equals(finalTargetView)) {
                        // Adding at the index pushes the target one place to the right before it
                        // is removed, so the loading root ends up exactly at the target's old
                        // index.
                        parent.addView(mLayoutLoading_viewBinding.rootLayout, index, finalTargetView.getLayoutParams());
                        parent.removeView(finalTargetView);
                        break;
                    }
                }
            } else {
                this.mContentView = mLayoutLoading_viewBinding.rootLayout;
            }
            // Index 0 puts the target first among the loading root's children, so it is drawn
            // beneath the binding's own loading and message views.
            mLayoutLoading_viewBinding.rootLayout.addView(finalTargetView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The default id is R.id.layout_recycleview_pull; an override returning 0 or less turns
        // pull-to-refresh off.
        final int swipeId = getSwipeRefreshLayoutId();
        if (swipeId > 0) {
            View tempView = mContentView.findViewById(swipeId);
            // If the id is not found or is not a custom swipe layout, mRefreshLayout stays null
            // and isRefreshing() reports false.
            if (tempView instanceof CustomSwipeRefreshLayout) {
                mRefreshLayout = (CustomSwipeRefreshLayout) tempView;
                mRefreshLayout.setColorSchemeColors(LibApplication.instance.getResources().getColor(R.color.color_blue));
                // A pull then calls onRefresh, which clears the presenter data and reloads.
                mRefreshLayout.setOnRefreshListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mToolBar != null){
            mToolBar.onReset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mToolBar != null){
            mToolBar.onPrepare();
        }
    }

    /**
     * @return 是否显示 载入布局
     * */
    public boolean hasLoadingView(){
        return false;
    }

    /**
     * @return 载入布局 添加的位置
     * */
    public int getLoadingViewId(){
        return 0;
    }

    /**
     * @return 顶部 载入布局 的图片资源ID
     * */
    public int getLoadingTop(){
        return R.drawable.icon_loading_none;
    }

    public int getSwipeRefreshLayoutId(){
        return R.id.layout_recycleview_pull;
    }

    /**
     * @return ToolBar 的布局ID
     * */
    public int getTitleLayoutRes(){
        // The toolbar layout, title and linear mode all default to values from mIPresenterImp; a
        // layout id of 0 or less skips the toolbar entirely.
        return mIPresenterImp.getToolbarLayoutId();
    }

    /**
     * @return ToolBar 的 Title
     * */
    public CharSequence getTitleText(){
        return mIPresenterImp.getTitle();
    }


    public boolean isLinear(){
        return mIPresenterImp.isToolbarAboveContent();
    }


    /**
     * @return ToolBar的 左边按钮 的资源ID
     * */
    public int getLeftIcon(){
        return R.drawable.drawable_selector_actionbar_back;
    }

    /**
     * @return ToolBar的 菜单(右边按钮) 资源ID
     * */
    public int getToolMenu(){
        return 0;
    }

    /**
     * 单击 左边侧滑按钮 时间触发
     * */
    public void onNavigationOnClick(){
        // mContext is the host activity, so the default navigation click closes the whole
        // activity, not just this fragment.
        mContext.finish();
    }

    /**
     * 单击 数据为空的载入文字 时间触发
     * */
    public void onNoDataClick(){

    }

    public boolean isRefreshing(){
        // This is false when no CustomSwipeRefreshLayout was found, and loadData then always shows
        // the loading view.
        return mRefreshLayout != null && mRefreshLayout.isRefreshing();
    }

    @Override
    public void loadData() {
        // While the refresh spinner is running, the overlay's loading view is not shown on top of
        // it.
        if (!isRefreshing()) {
            showLoading();
        }
        super.loadData();
    }

    public void reLoadData() {
        // RetryClickListener calls this after a failure; going through loadData brings the loading
        // view back.
        loadData();
    }


    @Override
    public void showLoading() {
        // Any exception is swallowed, so none of the state methods ever throws to its caller.
        try {
            if (hasLoadingView()) {
                mLayoutLoading_viewBinding.loadingView.setVisibility(View.VISIBLE);
                mLayoutLoading_viewBinding.messageLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void hideLoadingLayout() {
        try {
            if (hasLoadingView()) {
                mLayoutLoading_viewBinding.loadingView.setVisibility(View.GONE);
                mLayoutLoading_viewBinding.messageLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Shows the message with the failure icon and makes it clickable; setting isLoadFail means the
     * next click on it reloads.
     */
    public void showLoadFail() {
        try {
            if (hasLoadingView()) {
                mLayoutLoading_viewBinding.loadingView.setVisibility(View.GONE);
                mLayoutLoading_viewBinding.messageLayout.setVisibility(View.VISIBLE);
                mLayoutLoading_viewBinding.messageView.setClickable(true);
                mLayoutLoading_viewBinding.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_loading_fail, 0, 0);
                mLayoutLoading_viewBinding.messageView.setText(R.string.playmods_data_fail);
                isLoadFail = true;
            }
        } catch (Exception ignore) {
        }
    }

    public void showNoData(CharSequence msg) {
        // Equivalent to showNoData(msg, false, getLoadingTop()): text with the icon_loading_none
        // drawable above it.
        showNoData(msg, false);
    }

    public void showNoData(CharSequence msg, boolean showImage) {
        showNoData(msg, showImage, getLoadingTop());
    }

    /**
     * With showImage true, only the loading view is visible and the message layout is hidden, so
     * the text set below stays out of sight until something shows messageLayout.
     */
    public void showNoData(CharSequence msg, boolean showImage, int drawable) {
        try {
            if (hasLoadingView()) {
                isLoadFail = false;
                mLayoutLoading_viewBinding.messageView.setClickable(false);
                if (showImage) {
                    mLayoutLoading_viewBinding.loadingView.setVisibility(View.VISIBLE);
                    mLayoutLoading_viewBinding.messageLayout.setVisibility(View.GONE);
                } else {
                    mLayoutLoading_viewBinding.loadingView.setVisibility(View.GONE);
                    mLayoutLoading_viewBinding.messageLayout.setVisibility(View.VISIBLE);
                }
                // The drawable goes in the top slot, above the text.
                mLayoutLoading_viewBinding.messageView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
                // A null or empty msg falls back to R.string.playmods_data_none.
                if (TextUtils.isEmpty(msg)) {
                    mLayoutLoading_viewBinding.messageView.setText(R.string.playmods_data_none);
                } else {
                    mLayoutLoading_viewBinding.messageView.setText(msg);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 设置 游戏详情 数据为空 布局样式
     * */
    public void setGameDetailLoading(){
        // Pins the image and the text to the top centre, with a 16dp top padding converted to
        // pixels.
        int paddingy = ScreenHelper.getInstance().dipToPx(16f);
        try {
            mLayoutLoading_viewBinding.loadingView.setFitScaleType(FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_TOP);
            mLayoutLoading_viewBinding.loadingView.setPaddingRelative(0, paddingy, 0 , 0);
            mLayoutLoading_viewBinding.messageView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            mLayoutLoading_viewBinding.messageView.setPaddingRelative(0, paddingy, 0 , 0);
        } catch (Exception ignore) {
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Acts only for a positive menu id. The menu is cleared first, and when a toolbar exists
        // the menu is inflated into the toolbar instead of into the passed options menu.
        int menuId = getToolMenu();
        if(menuId > 0) {
            menu.clear();
            if(mToolBar != null){
                mToolBar.inflateMenu(menuId);
            }else {
                inflater.inflate(menuId, menu);
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onRefresh() {
        // Presenter data is cleared before the reload. The spinner is already refreshing here, so
        // loadData skips the overlay's loading view.
        mIPresenterImp.resetData();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter data is cleared after the base teardown has run.
        mIPresenterImp.resetData();
    }
}
