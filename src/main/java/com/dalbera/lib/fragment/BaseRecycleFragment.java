/*
 * Base fragment for a paged list. It builds a RecyclerView adapter whose holders, view types and
 * layouts come from subclass hooks, and it fills the mBeans list from presenter results. Each
 * request runs onRequestStart, then onRequestSuccess or onRequestFail, then onRequestFinish: the
 * first page or a refresh replaces the list, and later pages append to it. onScrollLastPosition,
 * reached from a footer tap through onBottomLoadingClick, sets mGetNextData and asks the presenter
 * for the next page, and onRequestFinish clears the flag. The footer shows loading or failure; it
 * is created the first time it is needed and after that is only shown or hidden.
 */
package com.dalbera.lib.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewAdapter;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.BottomLoadingView;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;
import com.dalbera.lib.widget.recycler.DiffUtilCallback;

import app.bean.AdItem;
import app.bean.ResultBean;
import app.model.notice.FragmentTab;
import app.callback.RecyclerLongClickListener;
import common.base.core.listener.OnItemClickListener;
import app.common.base.view.DataListView;
import app.callback.CollectionUtils;
import app.paging.PagedPresenter;
import app.crypto.HandlerUtils;
import app.crypto.Logger;

import ui.view.binding.LayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRecycleFragment<Presenter extends PagedPresenter, T extends AdItem, Manager extends RecyclerView.LayoutManager, VB extends LayoutBinding> extends TitleNewFragment<Presenter, VB> implements DataListView<T>, OnItemClickListener<T>, RecyclerLongClickListener {


    public CustomRecyclerView mCustomRecyclerView = null;
    /**
     * Backing list for the adapter; every change to it here is followed by a matching notify call
     * so the adapter stays in step.
     */
    public List<T> mBeans = new ArrayList<>();
    public BaseNewAdapter<T> mAdapter = null;
    /**
     * Read only once, in initView, so setSmoothScroll has to be called before initView to have any
     * effect.
     */
    public boolean mSmoothScroll = false;//平滑滚动
    /**
     * Mirrors the presenter's hasNextPage after each successful response and is reset by
     * onRefresh.
     */
    public boolean mNeedFoot = false;

    public String mOrdering = "";

    /**
     * True while a next-page request is in flight; set in onScrollLastPosition, cleared in
     * onRequestFinish, and used to tell a page-1 follow-up fetch from a first load.
     */
    public boolean mGetNextData = false;

    public BottomLoadingView mFooterView = null;
    public OnItemClickListener<T> mItemClickListener = null;

    public Manager mLayoutManager = null;

    public abstract int getSpanCount();

    public abstract int getOrientation();

    public void onRequestFirst(List<T> beans) {

    }

    public void onRequestNext(List<T> beans) {

    }

    @Override
    public int getLoadingViewId() {
        return R.id.layout_recycleview;
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    @Override
    public List<T> getBeanList() {
        return mBeans;
    }

    public int getRecycleViewId() {
        return R.id.layout_recycleview;
    }

    /**
     * Puts the fragment from getHeaderFragment into a header frame; with the default null header
     * nothing is added. The child fragment is added only once the frame has been laid out or
     * attached, and the isAdded checks stop later layout passes or re-attachments from adding it
     * again.
     */
    public void addHeaderFragment(LayoutInflater inflater) {
        BaseFragment headerFragment = getHeaderFragment();
        if (headerFragment == null) {
            return;
        }
        View frameView = inflater.inflate(R.layout.fragment_home_header_layout_frame, null);
        frameView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (!headerFragment.isAdded()) {
                addFragment(new FragmentTab(R.id.fragment_home_header_layout_frame, headerFragment));
            }
        });
        frameView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!headerFragment.isAdded()) {
                    addFragment(new FragmentTab(R.id.fragment_home_header_layout_frame, headerFragment));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
        mCustomRecyclerView.addHeaderView(frameView);
    }

    public BaseFragment getHeaderFragment() {
        return null;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mCustomRecyclerView = view.findViewById(getRecycleViewId());
        mAdapter = new BaseNewAdapter<T>() {
            @Override
            public BaseNewHolder getBaseNewHolder(View view, int viewType) {
                return getItemBaseHolder(view, viewType);
            }

            @Override
            public void addItemHolder2Map(BaseNewHolder holder, T infoBean) {
                BaseRecycleFragment.this.addItemHolder2Map(holder, infoBean);
            }

            @Override
            public int getItemViewType(int position) {
                return BaseRecycleFragment.this.getItemViewType(position);
            }

            @Override
            public int getItemLayoutId(Context context, int viewType) {
                return BaseRecycleFragment.this.getItemLayoutId(context, viewType);
            }

            @Override
            public View getItemLayout(Context context, int viewType) {
                return null;
            }
        };
        mAdapter.setBeans(mBeans);
        mAdapter.setHandler(mHandler);
        mAdapter.setContext(mContext);
        mAdapter.setHolderMap(mHolderMap);
        mAdapter.setFragmentManager(getChildFragmentManager());
        mAdapter.setOnItemClickListener(this);

        mLayoutManager = getLayoutManager();
        setSmoothScrollbarEnabled(mSmoothScroll);
        mCustomRecyclerView.setLayoutManager(mLayoutManager);
        mCustomRecyclerView.setAdapter(mAdapter);
        mCustomRecyclerView.setDividerHeight(0.5f);
        mCustomRecyclerView.setHorizontalDrawable(LibApplication.instance.getResources().getDrawable(R.color.color_line));
        mCustomRecyclerView.addOnScrollListener(mOnScrollListener);
        mCustomRecyclerView.setOnDividerDecorationListener(this);
        addHeaderOrFooterViews(mCustomRecyclerView);
        addHeaderFragment(inflater);
    }


    /**
     * 添加header和footer
     */
    public void addHeaderOrFooterViews(CustomRecyclerView customRecyclerView) {
    }

    public void setSmoothScrollbarEnabled(boolean enable) {

    }

    public abstract Manager getLayoutManager();

    @Override
    public boolean onItemLongClick(int position, RecyclerView parent) {
        return false;
    }

    /**
     * Each bean carries its own view type, so mixed item kinds are chosen per position from
     * mBeans.
     */
    public int getItemViewType(int position) {
        return mBeans.get(position).getViewType();
    }

    public abstract BaseNewHolder getItemBaseHolder(View view, int viewType);

    public abstract int getItemLayoutId(Context context, int viewType);

    /**
     * Holders registered under each bean's key; a bean with an empty or null key is not stored,
     * and a second holder with the same key replaces the first.
     */
    public HashMap<String, BaseNewHolder> mHolderMap = new HashMap<>();

    public void addItemHolder2Map(BaseNewHolder holder, T infoBean) {
        Logger.log("addItemHolder2Map", holder, infoBean);
        String key = infoBean.getHolderMapKey();
        if (!TextUtils.isEmpty(key))
            mHolderMap.put(key, holder);
    }

    /**
     * 处理header
     */
    public void execHeaderView(List<T> beans) {
    }

    @Override
    public void loadData() {
        if (mFooterView != null)
            mFooterView.setVisibility(View.GONE);
        super.loadData();
    }

    @Override
    public void onRequestSuccess(ResultBean<ArrayDataBean<T>> response, boolean cache) {

        if (mIPresenterImp.isRefresh() || (mIPresenterImp.getCurrentPage() <= 1 && !mGetNextData)) {
            execHeaderView(response.data.list);
            boolean hasData = mBeans.isEmpty();
            if (!hasData && isDiffUtil()) {
                // The old contents are copied first because mBeans is cleared and refilled in
                // place, and the diff needs both lists; detectMoves is on.
                List<T> oldList = new ArrayList<>();
                oldList.addAll(mBeans);
                mBeans.clear();
                mBeans.addAll(response.data.list);
                mDiffUtilCallback.setOldList(oldList);
                mDiffUtilCallback.setNewList(mBeans);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(mDiffUtilCallback, true);
                diffResult.dispatchUpdatesTo(mAdapter);
                onRequestFirst(response.data.list);
            } else {
                mBeans.clear();
                mBeans.addAll(response.data.list);
                notifyDataSetChanged();
                onRequestFirst(response.data.list);
            }
            // A list that was empty before, or is empty now, goes through the no-data check;
            // otherwise the loading layout is simply hidden.
            if (hasData || mBeans.isEmpty()) {
                showNoDataOrHide();
            } else {
                hideLoadingLayout();
            }
        } else {
            onRequestNext(response.data.list);
            int preSize = mBeans.size();
            mBeans.addAll(response.data.list);
            int currentSize = mBeans.size();
            if (currentSize > preSize) {
                notifyItemRangeInserted(preSize, currentSize - preSize);
            }
            hideLoadingLayout();
        }

        // The footer's visibility follows hasNextPage, so it disappears after the last page.
        mNeedFoot = mIPresenterImp.hasNextPage();
        if (mNeedFoot) {
            addOrShowFooterView();
        } else {
            hideFooterView();
        }
    }

    @Override
    public void onRequestFinish(ResultBean<ArrayDataBean<T>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        mGetNextData = false;
    }

    public CharSequence getNoDataString() {
        return "";
    }

    /**
     * An empty list shows getNoDataString, which is empty by default; otherwise the loading layout
     * is hidden.
     */
    public void showNoDataOrHide() {
        if (CollectionUtils.isEmpty(mBeans)) {
            showNoData(getNoDataString());
        } else {
            hideLoadingLayout();
        }
    }

    public Runnable mNotifyDataSetChangedRunnable = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    };

    /**
     * Any pending run is removed before posting, so calls within the delay collapse into one
     * refresh: with a delay of 300, calls at 0 ms and 100 ms give one notify at about 400 ms.
     */
    public void notifyDataSetChanged(long delay) {
        HandlerUtils.removeCallbacks(mHandler, mNotifyDataSetChangedRunnable);
        HandlerUtils.postDelayed(mHandler, mNotifyDataSetChangedRunnable, delay);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position, Object payload) {
        mAdapter.notifyItemChanged(position, payload);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void adAndRemove(AdItem feedAD) {
        for (int i = 0; i < mBeans.size(); i++) {
            T item = mBeans.get(i);
            if (item != null && item.equals(feedAD)) {
                mBeans.remove(i);
                mAdapter.notifyItemRemoved(i);
                i--;
            }
        }
    }

    @Override
    public void adAndShowAd(AdItem feedAD, int posIndex) {
        int size = mBeans.size();
        if (size == 0) {
            return;
        }
        if (size < posIndex) {
            ((List) mBeans).add(feedAD);
            mAdapter.notifyItemInserted(size);
        } else {
            ((List) mBeans).add(posIndex, feedAD);
            mAdapter.notifyItemInserted(posIndex);
        }
    }

    @Override
    public boolean onBackPressed() {
        return (mAdapter != null && mAdapter.onBackPressed()) || super.onBackPressed();
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onRequestFail(ResultBean<ArrayDataBean<T>> response) {
        if (mIPresenterImp.isRefresh() || (mIPresenterImp.getCurrentPage() == 1 && !mGetNextData)) {
            if (mBeans.isEmpty()) {
                showLoadFail();
            } else {
                hideLoadingLayout();
            }
        } else {
            hideLoadingLayout();
            if (mFooterView != null)
                mFooterView.setShowLoadFail(true);
        }
    }

    @Override
    public void onRequestStart() {
        if (mIPresenterImp.isRefresh()) {
            return;
        }
        if (mIPresenterImp.getCurrentPage() > 1) {
            showFooterView(false);
        }
    }

    @Override
    public void onRefresh() {
        mNeedFoot = false;
        hideFooterView();
        super.onRefresh();
    }

    public void addOrShowFooterView() {
        // The footer is inflated and attached once; after that it is only made visible again, so
        // the click listener is registered a single time.
        if (mFooterView == null) {
            mFooterView = (BottomLoadingView) mInflater.inflate(R.layout.layout_bottom_view, null);
            mFooterView.setOnClickListener(new BottomClickListener(this));
            mCustomRecyclerView.addFooterView(mFooterView);
        } else {
            mFooterView.setVisibility(View.VISIBLE);
        }
    }

    public void onBottomLoadingClick() {
        onScrollLastPosition();
    }

    /**
     * The request is skipped during a refresh, on an empty list, or while one is already pending;
     * the flag is set before the request so repeated calls can't start a second fetch.
     */
    public void onScrollLastPosition() {
        if (isRefreshing())
            return;
        if (mBeans.isEmpty())
            return;
        if (!mGetNextData) {
            mGetNextData = true;
            getNextData();
        }
    }

    public void getNextData() {
        // Puts the footer back into its loading look, clearing any earlier failure state before
        // the request.
        if (mFooterView != null) {
            mFooterView.setVisibility(View.VISIBLE);
            mFooterView.setShowLoadFail(false);
        }
        mIPresenterImp.loadNextPage();
    }

    /**
     * Forwards both scroll callbacks to this fragment's overridable methods so subclasses don't
     * register their own listener.
     */
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newStatus) {
            super.onScrollStateChanged(recyclerView, newStatus);
            BaseRecycleFragment.this.onScrollStateChanged(recyclerView, newStatus);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            BaseRecycleFragment.this.onScrolled(recyclerView, dx, dy);
        }
    };

    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newStatus) {

    }

    public abstract void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

    /**
     * Animates to the top and is ignored before initView; scrollToTop below jumps there at once
     * and needs the view to exist.
     */
    public void gotoTop() {
        if (mCustomRecyclerView != null) {
            mCustomRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void scrollToTop() {
        mCustomRecyclerView.scrollToPosition(0);
    }

    public void scrollToPositionWithOffset(int position, int offset) {

    }

    /**
     * Replaces the list contents. If no content view exists yet, or lazy loading is off, lazyLoad
     * is run; otherwise the adapter is refreshed directly.
     */
    public void setBeans(List<T> feedBeans) {
        mBeans.clear();
        mBeans.addAll(feedBeans);
        if (mContentView == null || !mLazyLoad) {
            lazyLoad();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Only toggles the failed look of an existing footer; it doesn't create or show one.
     */
    public void showFooterView(boolean showLoadFail) {
        if (mFooterView != null)
            mFooterView.setShowLoadFail(showLoadFail);
    }

    public void hideFooterView() {
        if (mFooterView != null)
            mFooterView.setVisibility(View.GONE);
    }

    public void setOrdering(String ordering) {
        mOrdering = ordering;
    }

    public void setSmoothScroll(boolean smooth) {
        mSmoothScroll = smooth;
    }

    public DiffUtilCallback<T> mDiffUtilCallback = new DiffUtilCallback<>();

    /**
     * diffUtil是否开启
     *
     * @return 需要时如下方法时return true
     * @see #onRequestSuccess(ResultBean, boolean)
     */
    public boolean isDiffUtil() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position, T infoBean) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(view, position, infoBean);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 设置分割线高度
     */
    public void setDividerHeight(float dividerHeight) {
        if (mCustomRecyclerView != null) {
            mCustomRecyclerView.setDividerHeight(dividerHeight);
        }
    }

    public void setHorizontalDrawable(Drawable divider) {
        if (mCustomRecyclerView != null) {
            mCustomRecyclerView.setHorizontalDrawable(divider);
        }
    }

    public void setVerticalDrawable(Drawable divider) {
        if (mCustomRecyclerView != null) {
            mCustomRecyclerView.setVerticalDrawable(divider);
        }
    }

    /**
     * Uses mCustomRecyclerView without a null check, so it must be called after initView.
     */
    public void setLargeDivider() {
        mCustomRecyclerView.setDividerHeightPx(LibApplication.instance.getResources().getDimensionPixelSize(
            R.dimen.common_line_large));
    }

}
