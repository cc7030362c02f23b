/*
 * Shows a paged list of items and keeps the list in step with a paging presenter.
 * onViewCreatedSetup finds the recycler view, builds an ItemAdapter over dataList, wires
 * listeners, the layout manager and an optional header fragment. Page results arrive in
 * requestPage, which replaces the list for a first page or refresh and appends for later pages,
 * then shows or hides the footer by presenter.hasNextPage(). Footer clicks reach tryLoadMore,
 * which sets isLoadingMore and calls requestData; requestMore clears the flag again. Every change
 * to dataList here is followed by a matching adapter notify call, and subclasses supply holders,
 * the layout manager and hooks.
 */
package app.fragment2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.bean.AdItem;
import app.bean.ResultBean;
import app.model.notice.FragmentTab;
import app.callback.PositionedActionListener;
import common.base.core.listener.OnItemClickListener;
import app.callback.RecyclerLongClickListener;
import app.crypto.HandlerUtils;
import app.fragment2.binding.BaseBindingFragment;
import app.paging.DataUtils;
import app.paging.PagedPresenter;
import app.presenter.PagedListPresenter;
import app.ui.item.ItemAdapter;
import com.dalbera.lib.widget.recycler.DiffUtilCallback;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter supplies the paging state read here (isRefresh, getCurrentPage, hasNextPage,
 * loadNextPage), T is the item type, Manager is the layout manager built by createLayoutManager,
 * and VB is the view binding.
 */
public abstract class BaseRecycleFragment<Presenter extends PagedPresenter, T extends AdItem, Manager extends RecyclerView.LayoutManager, VB extends FragmentBinding>
        extends BaseBindingFragment<Presenter, VB>
        implements PagedListPresenter<T>, PositionedActionListener<T>,
        OnItemClickListener<T>, RecyclerLongClickListener {

    /**
     * Null until onViewCreatedSetup; setDefaultDividerHeight and scrollToFirst use it without a
     * null check, so they must run after setup.
     */
    public CustomRecyclerView recyclerView = null;
    /**
     * The same view as recyclerView, under the name some pages use.
     */
    public CustomRecyclerView listView = null;
    /**
     * Handed to the adapter with setItems; the code here only changes it in place with clear,
     * addAll, add and remove and never reassigns it.
     */
    public List<T> dataList = new ArrayList<>();
    public ItemAdapter<T> adapter = null;
    /**
     * Read once, when onViewCreatedSetup calls setItemDecoration(autoLoad), so it has to be set
     * before the view is created to reach that call.
     */
    public boolean autoLoad = false;
    /**
     * Written from presenter.hasNextPage() at the end of requestPage and cleared by onRefresh.
     */
    public boolean hasNextPage = false;
    public String keyword = "";
    /**
     * Set by tryLoadMore before a request and cleared by requestMore; while true, tryLoadMore does
     * nothing, and requestPage and requestRefresh treat the result as a further page.
     */
    public boolean isLoadingMore = false;

    /**
     * Inflated on the first showBottomView call and added as the list footer once; later calls
     * only change its visibility and message.
     */
    public BottomLoadingView bottomView = null;

    /**
     * Receives each onItemAction call the adapter reports; null means item actions are dropped.
     */
    public PositionedActionListener<T> itemClickListener = null;

    public Manager layoutManager = null;
    /**
     * View holders keyed by each item's getHolderMapKey, filled by saveHolder as items are bound
     * and shared with the adapter; a second item with the same key replaces the first holder.
     */
    public HashMap<String, ItemViewHolder> holderMap = new HashMap<>();

    /**
     * Used only on the diff path of requestPage, with isDiffEnabled() true and a non-empty list.
     */
    public DiffUtilCallback<T> diffCallback = new DiffUtilCallback<>();

    /**
     * Lets the header fragment be added once even though both the layout listener and the attach
     * listener of the header frame try to add it.
     */
    public boolean headerAdded;

    /**
     * Passes scroll events to the onScrollStateChanged2 and onScrolledPosition hooks.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            onScrollStateChanged2(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onScrolledPosition(recyclerView, dx, dy);
        }
    };

    /**
     * Posted by postReload; reset only redraws the current dataList and starts no new request.
     */
    public Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    @Override
    public int getContentViewId() {
        return R.id.layout_recycleview;
    }

    @Override
    public List<T> getItems() {
        return dataList;
    }

    /**
     * With the default false, every first page clears the list and redraws it with
     * notifyDataSetChanged; return true to send DiffUtil updates instead.
     */
    public boolean isDiffEnabled() {
        return false;
    }

    /**
     * Text of the empty list; the empty icon comes from getEmptyIconRes().
     */
    public int getEmptyTextRes() {
        return R.string.playmods_data_none;
    }

    /**
     * Called through the adapter's createHolder for each new holder of a view type.
     */
    public abstract ItemViewHolder createViewHolder(View item, int viewType);

    /**
     * Layout of the items of a view type; pages give it here or in getItemLayoutId.
     */
    public int getItemLayoutRes(Context context, int viewType) {
        return getItemLayoutId(context, viewType);
    }

    /**
     * @return the item layout of the view type, 0 when the page gives it in getItemLayoutRes
     */
    public int getItemLayoutId(Context context, int viewType) {
        return 0;
    }

    public abstract Manager createLayoutManager();

    /**
     * Scroll direction of the list, read by createLayoutManager().
     */
    public int getOrientation() {
        return RecyclerView.VERTICAL;
    }

    /**
     * Columns of a grid; 0 or less gives a plain list.
     */
    public int getSpanCount() {
        // Reads getBodyLayoutResId, so a page may override either method; both give 0 by default.
        return getBodyLayoutResId();
    }

    /**
     * Columns of a grid, under the name some pages use; 0 for a plain list.
     */
    public int getBodyLayoutResId() {
        return 0;
    }

    /**
     * Header rows the list holds above its items.
     */
    public int getHeaderCount() {
        // Gives 0 before the recycler view is set up.
        return recyclerView != null ? recyclerView.getHeaderCount() : 0;
    }

    public abstract void onScrolledPosition(RecyclerView v, int dx, int dy);

    public BaseFragment getHeaderFragment() {
        return null;
    }

    /**
     * Puts the page's header fragment into a header frame at the top of the list; the frame is
     * added as a list header at once, and the child fragment goes in on the frame's first layout
     * change or first attach to the window, whichever comes first. The isAdded and headerAdded
     * checks stop a second add. With no header fragment nothing is inflated.
     */
    public void addHeaderView(LayoutInflater layoutInflater) {
        BaseFragment headerFragment = getHeaderFragment();
        if (headerFragment == null) {
            return;
        }

        // Inflated without a parent; the recycler view becomes its parent through addHeaderView.
        View layout = layoutInflater.inflate(R.layout.fragment_home_header_layout_frame, null);
        layout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (headerFragment.isAdded()) {
                return;
            }
            if (headerAdded) {
                return;
            }
            headerAdded = true;
            addAndToggleChildFragments(new FragmentTab(R.id.fragment_home_header_layout_frame, headerFragment));
        });
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (headerFragment.isAdded()) {
                    return;
                }
                if (headerAdded) {
                    return;
                }
                headerAdded = true;
                addAndToggleChildFragments(new FragmentTab(R.id.fragment_home_header_layout_frame, headerFragment));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        recyclerView.addHeaderView(layout);
    }

    public void onRecyclerReady(CustomRecyclerView recyclerView) {

    }

    public void onScrollStateChanged2(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onViewCreatedSetup(View mRootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(mRootView, inflater);
        // findViewById gives null when the id is absent from the root view, and the adapter and
        // divider calls below would then throw NullPointerException.
        recyclerView = mRootView.findViewById(getRecyclerViewId());
        // Same object as recyclerView, so either name reaches the same list.
        listView = recyclerView;

        (adapter = new ItemAdapter<T>() {
            @Override
            public void onHolderBound(ItemViewHolder holder, T item) {
                saveHolder(holder, item);
            }

            @Override
            public ItemViewHolder createHolder(View itemView, int viewType) {
                return BaseRecycleFragment.this.createViewHolder(itemView, viewType);
            }

            @Override
            public View createItemView(Context context, int viewType) {
                return null;
            }

            @Override
            public int getItemLayoutId(Context context, int viewType) {
                return getItemLayoutRes(context, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                return getItemViewTypeAt(position);
            }
        }).setItems(dataList);
        adapter.setHandler(handler);
        adapter.setActivity(activity);
        adapter.setHolderMap(holderMap);
        adapter.setFragmentManager(getChildFragmentManager());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemActionListener(this);
        // Built before setLayoutManager; createLayoutManager may read getOrientation and
        // getSpanCount.
        layoutManager = createLayoutManager();
        setItemDecoration(autoLoad);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setDividerHeight(0.5f);
        recyclerView.setHorizontalDrawable(LibApplication.instance.getResources().getDrawable(R.color.color_line));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnDividerDecorationListener(this);
        // Runs after the adapter, dividers and listeners are in place and before the header is
        // added.
        onRecyclerReady(recyclerView);
        addHeaderView(inflater);
    }

    public int getItemViewTypeAt(int position) {
        // The position must be a valid index into dataList.
        return dataList.get(position).getViewType();
    }

    public void onDataCleared(List<T> intelligentCards) {

    }

    public void onDataPrepended(List<T> data) {

    }

    public void onDataAppended(List<T> data) {

    }

    public CharSequence getEmptyMessage() {
        return "";
    }

    @Override
    public void requestRefresh(ResultBean<ArrayDataBean<T>> resultData) {
        // A result for a further page counts as failed: the list keeps its items and the footer
        // shows its load-fail state. Unlike the > 1 test of requestPage, any page other than 1
        // takes this branch, page 0 included. For a first page, an empty list goes to refresh()
        // and a filled one to loadMore().
        if (!presenter.isRefresh() && (presenter.getCurrentPage() != 1 || isLoadingMore)) {
            loadMore();
            if (bottomView != null) {
                bottomView.setShowLoadFail(true);
            }
            return;
        }
        if (dataList.isEmpty()) {
            refresh();
        } else {
            loadMore();
        }
    }

    public void loadMore2() {
        tryLoadMore();
    }

    /**
     * Steps out during a refresh, on an empty list, which is filled by the first-page path
     * instead, and while a request is already running.
     */
    public void tryLoadMore() {
        if (isRefreshing()) {
            return;
        }

        if (dataList.isEmpty()) {
            return;
        }

        if (isLoadingMore) {
            return;
        }

        // Set before requestData, so footer clicks or scrolls during the request are ignored until
        // requestMore clears it.
        isLoadingMore = true;
        requestData();
    }

    public void updateEmptyState() {
        // A non-empty list goes on to loadMore(); an empty one shows getEmptyMessage(), which is
        // "" unless a page overrides it.
        if (DataUtils.isNotEmpty(dataList)) {
            loadMore();
        } else {
            showEmptyMessage(getEmptyMessage());
        }
    }


    /**
     * Copies the given items into dataList; with the view already created the list is redrawn,
     * otherwise onBecomeVisible runs.
     */
    public void setData(List<T> dataBeans) {
        dataList.clear();
        dataList.addAll(dataBeans);
        if (contentView != null && viewCreated) {
            reset();
        } else {
            onBecomeVisible();
        }
    }

    public void setDividerHeight(float dp) {
        if (recyclerView != null) {
            recyclerView.setDividerHeight(dp);
        }
    }

    public void setHorizontalDivider(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setHorizontalDrawable(drawable);
        }
    }

    public void setDefaultDividerHeight() {
        recyclerView.setDividerHeightPx(LibApplication.instance.getResources().getDimensionPixelSize(R.dimen.common_line_large));
    }

    public int getRecyclerViewId() {
        return R.id.layout_recycleview;
    }

    public void setItemClickListener(PositionedActionListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void reset() {
        // Redraws every row from dataList without asking the presenter for data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasDivider() {
        return true;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    public boolean canScrollBack() {
        // The adapter gets the first chance to handle back; only when it declines does the base
        // class decide.
        if (adapter != null && adapter.onBackPressed()) {
            return true;
        }
        return super.canScrollBack();
    }

    /**
     * Makes the footer visible and clears its fail state before the next page is asked for, so a
     * failure from a previous try is hidden while this one runs.
     */
    public void requestData() {
        if (bottomView != null) {
            bottomView.setVisibility(View.VISIBLE);
            bottomView.setShowLoadFail(false);
        }
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        // Clears the next-page state and the footer before the base refresh starts.
        hasNextPage = false;
        hideBottomView();
        super.onRefresh();
    }

    public void showLoadMore() {
        // With an empty message setMessage is skipped, so the footer only appears, or is created,
        // and keeps its current text.
        showBottomView("", true);
    }

    public void showBottomLoading(boolean bLoading) {
        if (bottomView != null) {
            bottomView.showLoading(true);
        }
    }

    public void showBottomMessage(int stringRes, boolean loading) {
        showBottomView(LibApplication.instance.getResources().getString(stringRes), loading);
    }

    /**
     * The first call inflates the footer, gives it a LoadMoreClickListener for this fragment and
     * adds it to the list; an empty msg leaves the footer's text as it was.
     */
    public void showBottomView(CharSequence msg, boolean loading) {
        if (bottomView == null) {
            bottomView = (BottomLoadingView) layoutInflater.inflate(R.layout.layout_bottom_view, null);
            bottomView.setOnClickListener(new LoadMoreClickListener(this));
            recyclerView.addFooterView(bottomView);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(msg)) {
            bottomView.setMessage(msg, loading);
        }
    }

    public void hideBottomView() {
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadPresenterData() {
        // Hides the footer before the base class loads data.
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
        super.loadPresenterData();
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<T>> resultData, boolean onDestroy) {
        if (!presenter.isRefresh() && (presenter.getCurrentPage() > 1 || isLoadingMore)) {
            // a further page: append to the current list
            onDataPrepended(resultData.data.list);
            int oldSize = dataList.size();
            dataList.addAll(resultData.data.list);
            int size = dataList.size();
            // With 20 items and 10 appended, positions 20 to 29 are reported as inserted.
            // Nothing is sent when the page added no items.
            if (size > oldSize) {
                notifyItemRangeInserted(oldSize, size - oldSize);
            }
            // After an append the list is never empty, so the empty check is skipped.
            loadMore();
        } else {
            // first page: replace the current list
            onDataCleared(resultData.data.list);
            // Taken before the list is replaced; it picks the redraw path and later the empty
            // handling.
            boolean isEmpty = dataList.isEmpty();
            if (isEmpty || !isDiffEnabled()) {
                dataList.clear();
                dataList.addAll(resultData.data.list);
                reset();
            } else {
                // A copy of the old items is needed because dataList is cleared and refilled
                // before the diff is worked out.
                List<T> oldList = new ArrayList<>();
                oldList.addAll(dataList);
                dataList.clear();
                dataList.addAll(resultData.data.list);
                diffCallback.setOldList(oldList);
                diffCallback.setNewList(dataList);
                // The second argument turns on move detection.
                DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(adapter);
            }
            onDataAppended(resultData.data.list);
            // Example: a first page of 5 items on an empty list calls updateEmptyState, which
            // finds items and calls loadMore(); a first page of 0 items shows the empty message.
            if (isEmpty || dataList.isEmpty()) {
                updateEmptyState();
            } else {
                loadMore();
            }
        }
        // Read after the list is updated; the footer stays shown only while the presenter reports
        // another page.
        this.hasNextPage = presenter.hasNextPage();
        if (hasNextPage) {
            showLoadMore();
        } else {
            hideBottomView();
        }
    }

    public void setVerticalDivider(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setVerticalDrawable(drawable);
        }
    }

    @Override
    public void onRequestStart() {
        // The footer spinner shows only for pages after the first that are not a refresh.
        if (!presenter.isRefresh() && presenter.getCurrentPage() > 1) {
            showBottomLoading(true);
        }
    }

    @Override
    public void requestMore(ResultBean<ArrayDataBean<T>> resultData) {
        // Ends both the pull-to-refresh spinner and the loading flag, so tryLoadMore can send the
        // next request.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        isLoadingMore = false;
    }

    @Override
    public void showItem(AdItem adItem, int pos) {
        // Example: with 5 items, pos 3 inserts before the fourth item, pos 8 appends at index 5,
        // and on an empty list the item is dropped.
        int size = dataList.size();
        if (size == 0) {
            return;
        }
        if (size < pos) {
            dataList.add((T) adItem);
            adapter.notifyItemInserted(size);
            return;
        }
        dataList.add(pos, (T) adItem);
        adapter.notifyItemInserted(pos);
    }

    public void saveHolder(ItemViewHolder holder, T data) {
        // Items with an empty key are bound without being stored.
        String key = data.getHolderMapKey();
        if (!TextUtils.isEmpty(key)) {
            holderMap.put(key, holder);
        }
    }

    @Override
    public void removeItem(AdItem item) {
        // Removes every item equal to the given one; i-- keeps the index on the element that moved
        // into the freed slot. Example: with [A, X, X, B], removing X at 1 moves the second X to
        // 1, and it is checked and removed next.
        for (int i = 0; i < dataList.size(); i++) {
            T anyItem = dataList.get(i);
            if (anyItem != null) {
                if (anyItem.equals(item)) {
                    dataList.remove(i);
                    adapter.notifyItemRemoved(i);
                    i--;
                }
            }
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Smooth scroll; scrollToFirst jumps instead and needs the view set up.
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void scrollToFirst() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public boolean onItemLongClick(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public void onItemClick(View v, int position, T data) {

    }

    @Override
    public void onItemAction(View v, int position, T data) {
        // Item actions go to the listener set by setItemClickListener; item clicks are ignored
        // unless onItemClick is overridden.
        if (itemClickListener != null) {
            itemClickListener.onItemAction(v, position, data);
        }
    }

    public void setItemDecoration(boolean show) {

    }

    public void onRangeChanged(int position, int itemCount) {
    }

    public void postReload(long delay) {
        // A pending reload is dropped first, so calls close together give one reset. Example:
        // postReload(500) at 0 ms and again at 300 ms gives a single reset about 800 ms from the
        // start.
        HandlerUtils.removeCallbacks(handler, reloadTask);
        HandlerUtils.postDelayed(handler, reloadTask, delay);
    }

    public void notifyItemPayloadChanged(int index, Object value) {
        // The value is passed as the change payload of that one row.
        adapter.notifyItemChanged(index, value);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

}
