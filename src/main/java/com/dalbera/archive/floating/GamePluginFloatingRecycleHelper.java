/*
 * Drives a paged, pull-to-refresh list. Subclasses supply view ids, the adapter and postRequest,
 * and report results through onSuccess, onFailure and onFinish. A refresh resets page to 1.
 * Scrolling to the last fully visible item, or tapping the footer, asks for the next page, guarded
 * by mHasNext, mRequestNext and the refresh state. While a next page loads, a reused footer bean
 * sits at the end of mBeanList. The first page also switches between the loading animation, the
 * empty view, the failure view and the list.
 */
package com.dalbera.archive.floating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.bean.AdItem;
import app.bean.ResultBean;
import app.common.core.listener.DestroyListener;
import app.crypto.ScreenHelper;
import app.common.ui.listener.BottomClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class GamePluginFloatingRecycleHelper<T extends AdItem> implements
        BottomClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        DestroyListener {

    public CustomRecyclerView mRecyclerView;

    public Context mContext;

    public SwipeRefreshLayout mRefreshLayout;
    public TextView mNoneView;
    public LottieAnimationView mLoadingAnimationView;
    public View mScrollView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Set only in onSuccess: true when the last page returned exactly getPageSize items. It starts
     * false, so no next page can be requested before a first success.
     */
    public boolean mHasNext;

    public GamePluginFloatingAdapter mAdapter;

    /**
     * Given to the adapter with setBeans in initView. Every change here is followed by
     * notifyDataSetChanged. It holds data items and, during next-page loads, the footer bean.
     */
    public List<AdItem> mBeanList = new ArrayList<>();
    /**
     * While true, onLoadFailClick ignores taps. It is set on any success and on a retry, and
     * cleared only by a page-1 failure.
     */
    public boolean mRequestFirst;
    /**
     * True from getNext until onFinish, so repeated scroll events or footer taps send only one
     * next-page request.
     */
    public boolean mRequestNext;

    /**
     * Number of the page the next postRequest asks for. onSuccess increments it, so it is 2 once
     * the first page has loaded.
     */
    public int page = 1;

    /**
     * One footer bean is reused for every next-page load. Its isAdd flag keeps it from being
     * appended twice.
     */
    public GamePluginBottomBean mGamePluginBottomBean = new GamePluginBottomBean();

    /**
     * Also decides mHasNext. With a size of 10, a page of 10 items allows another request, while 9
     * or fewer ends paging.
     */
    public int getPageSize() {
        return 10;
    }

    public abstract int getRefreshViewId();

    public abstract int getRecycleViewId();

    public abstract int getNoneViewId();

    public abstract int getLoadingAnimationViewId();

    public abstract GamePluginFloatingAdapter getAdapter();

    public abstract int getLoadingNoneId();

    public abstract int getLoadingFailId();

    public void addHeaderOrFooterViews(CustomRecyclerView recyclerView) {

    }

    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Empty here. onFinish is the only place that clears mRequestNext, so an override that never
     * leads to onFinish leaves getNext blocked.
     */
    public void postRequest(int page) {

    }

    /**
     * Receives the raw first-page list before mBeanList is cleared. It is not called for later
     * pages.
     */
    public void execHeaderView(List<T> fileDataBeans) {

    }

    /**
     * Must run before loadData or any show/hide method, since those use the views looked up here.
     */
    public void initView(View rootView) {
        mContext = rootView.getContext();
        mScrollView = rootView.findViewById(R.id.game_plugin_loading_layout);
        int refreshViewId = getRefreshViewId();
        if (refreshViewId > 0) {
            mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(refreshViewId);
            if (mRefreshLayout != null) {
                mRefreshLayout.setOnRefreshListener(GamePluginFloatingRecycleHelper.this);
            }
        }

        mRecyclerView = (CustomRecyclerView) rootView.findViewById(getRecycleViewId());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The footer counts in size. With 10 entries, paging starts when position 9 is
                // fully visible. Lists under 10 entries never page by scrolling.
                int size = mBeanList.size();
                int position = mLayoutManager.findLastCompletelyVisibleItemPosition();
                if (size < 10) {
                    return;
                }
                // Load the next page once the last item is fully visible
                if (position == size - 1) {
                    getNext();
                }
            }
        });
        // The bottom-click listener is set on the adapter before setAdapter, so the holders it
        // creates later receive it.
        mAdapter = getAdapter();
        if (mAdapter != null) {
            mAdapter.setBeans(mBeanList);
            mAdapter.setOnFloatingRecycleBottomClickListener(GamePluginFloatingRecycleHelper.this);
        }
        mLayoutManager = getLayoutManager();
        mLayoutManager.setSmoothScrollbarEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setDividerHeight(0.5f);
        mRecyclerView.setHorizontalDrawable(mContext.getResources().getDrawable(R.color.color_line));
        addHeaderOrFooterViews(mRecyclerView);

        mNoneView = (TextView) rootView.findViewById(getNoneViewId());
        mNoneView.setPadding(0, ScreenHelper.getInstance().dp(30.0f), 0, 0);
        mNoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadFailClick();
            }
        });

        mLoadingAnimationView = (LottieAnimationView) rootView.findViewById(getLoadingAnimationViewId());
        mLoadingAnimationView.setImageAssetsFolder("images");
        mLoadingAnimationView.setAnimation("file_transfer_open_hot.json");
        mLoadingAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLoadingAnimationView.setSpeed(2.0f);
        // The cast assumes the parent gives this view margin layout params. Any other kind throws
        // a ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLoadingAnimationView.getLayoutParams();
        layoutParams.topMargin = ScreenHelper.getInstance().dp(70.0f);
    }

    /**
     * Shows the loading animation and then requests page 1 through onRefresh.
     */
    public void loadData() {
        showLoading();
        onRefresh();
    }

    public boolean isRefreshing() {
        return mRefreshLayout != null && mRefreshLayout.isRefreshing();
    }

    public void getNext() {
        if (!mHasNext) {
            return;
        }
        if (isRefreshing()) {
            return;
        }
        if (mRequestNext) {
            return;
        }
        // Turns off pull-to-refresh so a refresh cannot reset page to 1 while a next page is
        // loading. onFinish turns it back on.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }
        mRequestNext = true;
        // Grid layouts get no footer row, so a failure on a later page shows no retry label there.
        if (!(mLayoutManager instanceof GridLayoutManager)) {
            mGamePluginBottomBean.setViewType(1);
            mGamePluginBottomBean.name = LibApplication.instance.getResources().getString(R.string.floating_bottom);
            mGamePluginBottomBean.clickable = false;
            // After a failed later page the footer stays in the list. A tap on its retry label
            // comes back here, relabels it as loading and makes it unclickable, without adding it
            // again.
            if (!mGamePluginBottomBean.isAdd) {
                mBeanList.add(mGamePluginBottomBean);
                mAdapter.notifyDataSetChanged();
                mGamePluginBottomBean.isAdd = true;
            }
        }
        postRequest(page);
    }

    /**
     * Retry from the failure view. mRequestFirst blocks further taps until a page-1 failure clears
     * it.
     */
    public void onLoadFailClick() {
        if (mRequestFirst) {
            return;
        }
        mRequestFirst = true;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Starting over at page 1 makes onSuccess clear mBeanList before adding the new results.
        page = 1;
        postRequest(page);
    }

    @Override
    public void onBottomClick() {
        getNext();
    }

    @Override
    public void onDestroy() {

    }

    public void showLoading() {
        mRecyclerView.setVisibility(View.GONE);
        mNoneView.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);

        mLoadingAnimationView.setVisibility(View.VISIBLE);
        mLoadingAnimationView.playAnimation();
    }

    public void hideLoading() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mNoneView.setVisibility(View.GONE);
        mLoadingAnimationView.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
    }

    public void showNone() {
        mRecyclerView.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mLoadingAnimationView.setVisibility(View.GONE);
        mNoneView.setText(R.string.playmods_data_none);
        mNoneView.setVisibility(View.VISIBLE);
        mNoneView.setClickable(false);
        mNoneView.setCompoundDrawablesWithIntrinsicBounds(0, getLoadingNoneId(), 0, 0);
    }

    public void showLoadingFail() {
        mRecyclerView.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);

        mLoadingAnimationView.setVisibility(View.GONE);
        mNoneView.setText(R.string.playmods_data_fail);
        mNoneView.setVisibility(View.VISIBLE);
        mNoneView.setClickable(true);
        mNoneView.setCompoundDrawablesWithIntrinsicBounds(0, getLoadingFailId(), 0, 0);
    }

    public void onSuccess(ResultBean<ArrayDataBean<T>> response) {
        mRequestFirst = true;
        try {
            List<T> data = response.data.list;
            // Page 1 rebuilds the list from nothing. Later pages drop the footer and append. For
            // example, page 2 returning 10 items turns 10 items plus the footer into 20 items,
            // with mHasNext true and page becoming 3.
            if (page == 1) {
                execHeaderView(data);
                mBeanList.clear();
            }
            mBeanList.remove(mGamePluginBottomBean);
            mGamePluginBottomBean.isAdd = false;
            mBeanList.addAll(data);
            mHasNext = data.size() == getPageSize();
            mAdapter.notifyDataSetChanged();

            // Only the first page changes the loading, empty and list visibility. Later pages
            // change only the list contents.
            if (page == 1) {
                if (mBeanList.isEmpty()) {
                    showNone();
                } else {
                    hideLoading();
                }
            }
            ++page;
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(response);
        }
    }

    /**
     * A page-1 failure shows the tappable failure view. A later failure turns the footer into a
     * tappable retry label.
     */
    public void onFailure(ResultBean<ArrayDataBean<T>> response) {
        if (page == 1) {
            mRequestFirst = false;
            showLoadingFail();
        } else {
            if (!(mLayoutManager instanceof GridLayoutManager)) {
                mGamePluginBottomBean.clickable = true;
                mGamePluginBottomBean.name = LibApplication.instance.getResources().getString(R.string.playmods_data_fail);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the next-page guard and stops the refresh spinner. Pull-to-refresh is enabled again
     * whether or not the request succeeded.
     */
    public void onFinish(ResultBean<ArrayDataBean<T>> response) {
        mRequestNext = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.setEnabled(true);
        }
    }

}
