/*
 * Paged list fragment that keeps the loaded items in data and shows them through an ItemAdapter in
 * a CustomRecyclerView. createPresenter builds the adapter when it is given an ItemAdapter class.
 * onViewInflated then calls initView, which wires the layout manager, adapter and scroll listener.
 * Scrolling to the last item calls startLoadMore, which asks the presenter for the next page. The
 * presenter's requestPage callback merges the results into data, notifies the adapter, updates
 * hasMore and shows or hides the loading footer. isLoading blocks overlapping loads until
 * requestMore clears it.
 */
package app.fragment2;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.bean.ResultBean;
import app.callback.PositionedActionListener;
import app.paging.PagedPresenter;
import app.presenter.PagedListPresenter;
import app.ui.item.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecycleFragment<Presenter extends PagedPresenter, T, A extends ItemAdapter<T>> extends MenuFragment<Presenter> implements PagedListPresenter<T>, PositionedActionListener<T> {


    /**
     * Null until initView runs; methods such as scrollToTop and scrollToOffset assume initView has
     * already run.
     */
    public CustomRecyclerView recyclerView = null;
    /**
     * The same view as recyclerView, under the name some pages use.
     */
    public CustomRecyclerView listView = null;

    /**
     * Cleared on a refresh or a fresh first page, appended to for later pages.
     */
    public List<T> data = new ArrayList<T>();

    public A adapter = null;

    public LinearLayoutManager layoutManager = null;

    /**
     * Read only in initView, so it must be set before the view is built.
     */
    public boolean smoothScrollEnabled = false;

    /**
     * Set from the presenter in requestPage; onScrolledToEnd loads only while it is true.
     */
    public boolean hasMore = false;

    public String footerText = "";

    /**
     * Set in startLoadMore and cleared in requestMore. While it is true, a page-1 result is
     * appended instead of replacing data.
     */
    public boolean isLoading = false;

    /**
     * Inflated and added as a footer on the first showBottomLoading; later calls only toggle its
     * visibility.
     */
    public BottomLoadingView bottomLoadingView = null;

    public PositionedActionListener<T> itemClickListener = null;


    public int getRecyclerViewId() {
        return R.id.layout_recycleview;
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }


    @Override
    public void createPresenter(Class clazz) throws Exception {
        // Classes assignable to ItemAdapter become the adapter through their no-arg constructor;
        // all other classes go to the superclass.
        if (ItemAdapter.class.isAssignableFrom(clazz)) {
            adapter = (A) clazz.newInstance();
            // With the default false, the adapter is created without this fragment as its item
            // listener.
            if (shouldCreateAdapterOnInit()) {
                adapter.setItemActionListener(this);
            }
        } else {
            super.createPresenter(clazz);
        }
    }

    /**
     * 是否把本页面设为适配器的条目监听
     */
    public boolean shouldCreateAdapterOnInit() {
        return false;
    }

    /**
     * Back press: the adapter gets the first chance to use it, then the superclass.
     */
    @Override
    public boolean isFullScreen() {
        return (adapter != null && adapter.onBackPressed()) || super.isFullScreen();
    }

    public void showBottomLoading() {
        if (bottomLoadingView == null) {
            // Inflated without a parent, then attached through addFooterView, so the footer is
            // added once.
            bottomLoadingView = (BottomLoadingView) layoutInflater.inflate(R.layout.layout_bottom_view, null);
            bottomLoadingView.setOnClickListener(new LoadMoreClickListener(this));
            recyclerView.addFooterView(bottomLoadingView);
        } else {
            bottomLoadingView.setVisibility(View.VISIBLE);
        }
    }


    public void hideBottomLoading() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.GONE);
        }
    }

    public void setVerticalDrawable(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setVerticalDrawable(drawable);
        }
    }

    public void setHorizontalDrawable(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setHorizontalDrawable(drawable);
        }
    }


    @Override
    public int getLayoutId() {
        // Besides choosing the pull-to-refresh layout, this enables refresh on the presenter, so
        // the presenter must exist before the layout is requested.
        if (getRefreshViewId() > 0) {
            presenter.setRefreshEnabled(true);
        }
        return getRefreshViewId() > 0 ? R.layout.layout_recycleview_pull : R.layout.layout_recycleview;
    }

    @Override
    public int getContentViewId() {
        return R.id.layout_recycleview;
    }

    /**
     * Runs initView once the title bar and status views are in place.
     */
    @Override
    public void onViewInflated(View view, LayoutInflater inflater) {
        super.onViewInflated(view, inflater);
        initView(view, inflater);
    }

    /**
     * Sets up the list; subclasses add their own view setup after calling super.
     */
    public void initView(View view, LayoutInflater inflater) {
        // The inflated view must contain a CustomRecyclerView under getRecyclerViewId().
        recyclerView = (CustomRecyclerView) view.findViewById(getRecyclerViewId());
        listView = recyclerView;
        // The subclass hook runs before the layout manager and adapter are attached.
        initRecyclerView();
        if (adapter != null) {
            adapter.setItems(data);
        }
        // Stored in the field because the scroll listener and the scroll vector lookup read
        // layoutManager.
        layoutManager = getLayoutManager();
        layoutManager.setSmoothScrollbarEnabled(smoothScrollEnabled);
        recyclerView.setLayoutManager(layoutManager);
        // Adapter is null if no ItemAdapter class was passed to createPresenter.
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void initRecyclerView() {

    }

    public void notifyItemChangedAt(int index) {
        // Negative indexes such as -1 are ignored; the adapter must already exist.
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    public String getEmptyText() {
        return "";
    }

    public int getOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    public int getSpanCount() {
        return 0;
    }

    public LinearLayoutManager getLayoutManager() {
        if (layoutManager != null) {
            return layoutManager;
        }
        int spanCount = getSpanCount();
        if (spanCount > 0) {
            // Grid when getSpanCount is positive; GridLayoutManager subclasses
            // LinearLayoutManager, so the return type holds.
            return new GridLayoutManager(activity, spanCount, getOrientation(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                }
            };
        } else {
            return new LinearLayoutManager(activity, getOrientation(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
                        @Override
                        public int calculateTimeForScrolling(int dx) {
                            // Long jumps are timed as 3000 pixels, so a 9000-pixel scroll takes as
                            // long as a 3000-pixel one.
                            if (dx > 3000) {
                                dx = 3000;
                            }

                            return super.calculateTimeForScrolling(dx);
                        }

                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // After initView, the field refers to this same manager instance.
                            return layoutManager.computeScrollVectorForPosition(targetPosition);
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
        }

    }

    public void setSmoothScrollEnabled(boolean smoothScrollEnabled) {
        this.smoothScrollEnabled = smoothScrollEnabled;
    }

    @Override
    public List<T> getItems() {
        return this.data;
    }

    @Override
    public void reset() {
        // Only redraws; data is left unchanged.
        adapter.notifyDataSetChanged();
    }

    /**
     * Every scroll event checks for the list end through onScrolledToEnd.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onScrolledToEnd(recyclerView, dx, dy);
        }

    };

    public void onScrolledToEnd(RecyclerView recyclerView, int dx, int dy) {
        // With 30 items, loading starts once position 29 is completely visible and another page
        // exists.
        if (hasMore && layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            startLoadMore();
        }
    }

    public void onLoadStart(boolean loadMore) {

    }

    public void startLoadMore() {
        // Repeated scroll events during a request start no second load.
        if (!isLoading) {
            isLoading = true;
            loadNextPage();
        }
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onRequestStart() {
        // The load-start hook fires only for non-refresh loads past page 1.
        if (!presenter.isRefresh()) {
            if (presenter.getCurrentPage() > 1) {
                onLoadStart(true);
            }
        }
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<T>> result, boolean hasAd) {

        // A refresh always replaces data; otherwise data is replaced only for page 1 when no load
        // is in flight. onListChanged sees the new list before data is cleared.
        if (!presenter.isRefresh()) {
            if (presenter.getCurrentPage() == 1 && !isLoading) {
                onListChanged(result.data.list);
                data.clear();
            }
        } else {
            onListChanged(result.data.list);
            data.clear();
        }
        // Marks where the new items start: with 20 old and 10 new items, the range inserted is
        // (20, 10).
        int originalLength = data.size();
        data.addAll(result.data.list);
        // && binds tighter than ||, so this means a refresh, or page 1 with no load running.
        if (presenter.isRefresh() || presenter.getCurrentPage() == 1 && !isLoading) {
            //第一页直接refresh页面
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (adapter != null && data.size() > originalLength) {
            adapter.notifyItemRangeInserted(originalLength, data.size() - originalLength);
        }

        hasMore = presenter.hasNextPage();
        loadOrRefresh();
        // hasMore is read again after loadOrRefresh and decides whether the footer is shown or
        // hidden.
        if (hasMore = presenter.hasNextPage()) {
            showBottomLoading();
        } else {
            hideBottomLoading();
        }
    }

    public void onListChanged(List<T> newData) {

    }

    public void smoothScrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void loadOrRefresh() {
        // An empty list shows getEmptyText(), which is blank unless a subclass overrides it.
        if (data.isEmpty()) {
            showMessage(getEmptyText());
        } else {
            loadMore();
        }
    }

    public void setDefaultDividerHeight() {
        // Divider height comes from a dimension resource, converted to pixels.
        recyclerView.setDividerHeightPx(LibApplication.instance.getResources().getDimensionPixelSize(R.dimen.common_line_large));
    }

    public void scrollToOffset(int i, int offset) {
        // Places item i at the leading edge, offset by the given pixels; needs initView to have
        // run.
        layoutManager.scrollToPositionWithOffset(i, offset);
    }

    public void setDividerHeight(float height) {
        if (recyclerView != null) {
            recyclerView.setDividerHeight(height);
        }
    }

    public void setItemClickListener(PositionedActionListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void requestMore(ResultBean<ArrayDataBean<T>> result) {
        // Stops the pull indicator and clears isLoading, so the next scroll to the end can load
        // again.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        isLoading = false;
    }

    @Override
    public void requestRefresh(ResultBean<ArrayDataBean<T>> result) {
        // refresh() runs only for a first page that came from neither a refresh nor an in-flight
        // load.
        if (!presenter.isRefresh() && presenter.getCurrentPage() == 1 && !isLoading) {
            refresh();
        }
    }

    public void loadNextPage() {
        if (bottomLoadingView != null) {
            // Clears the footer's failure state before the request goes out.
            bottomLoadingView.setShowLoadFail(false);
        }
        presenter.loadNextPage();
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void runOnMainThread(Runnable runnable) {
        postToMainThread(runnable);
    }

    public void showToast(String message) {
        showTitle(message);
    }

    @Override
    public void onItemAction(View view, int pos, T item) {
        // Item actions are forwarded only when a listener has been set through
        // setItemClickListener.
        if (itemClickListener != null) {
            itemClickListener.onItemAction(view, pos, item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released after the superclass teardown.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }
}
