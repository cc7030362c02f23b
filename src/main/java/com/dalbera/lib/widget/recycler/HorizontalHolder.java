/*
 * Row holder that hosts a nested horizontal RecyclerView of child items. initHolder builds an
 * inner BaseNewAdapter whose layout, holder, count and item calls all route back to this holder.
 * It hands that adapter mChildList, then attaches it, with the layout manager from
 * getLayoutManager, to the view from getRecycleView. Subclasses supply item layout ids and child
 * holders. This holder is registered as the inner adapter's click listener, so subclasses can
 * override onItemClick.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;

import app.bean.AdItem;
import common.base.core.listener.OnItemClickListener;

import ui.view.binding.LayoutBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class HorizontalHolder<T extends AdItem, Child extends AdItem, VB extends LayoutBinding>
        extends BaseNewHolder<T, VB> implements OnItemClickListener<Child> {

    /**
     * Backs the default getItem and getItemCount and the inner view types. The same reference is
     * passed to the inner adapter through setBeans.
     */
    public List<Child> mChildList = new ArrayList<>();
    public BaseNewAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;
    public DiffUtilCallback<Child> mCallback = new DiffUtilCallback<>();


    public HorizontalHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);

    }

    public HorizontalHolder(VB viewBinding, RecyclerView.Adapter adapter) {
        super(viewBinding, adapter);
    }

    @Override
    public void initHolder(VB viewBinding) {
        super.initHolder(viewBinding);
        // The layout manager is created before the adapter, and both are attached at the end.
        mLayoutManager = getLayoutManager();

        mAdapter = new BaseNewAdapter<Child>() {
            @Override
            public int getItemLayoutId(Context context, int viewType) {
                return HorizontalHolder.this.getItemLayoutId(context, viewType);
            }

            @Override
            public BaseNewHolder getBaseNewHolder(View root, int viewType) {
                return HorizontalHolder.this.getBaseNewHolder(root, viewType);
            }

            @Override
            public int getItemCount() {
                return HorizontalHolder.this.getItemCount();
            }

            @Override
            public Child getItem(int position) {
                return HorizontalHolder.this.getItem(position);
            }

            @Override
            public int getItemViewType(int position) {
                // View types read mChildList directly, so overriding getItem does not change them.
                Child child = HorizontalHolder.this.mChildList.get(position);
                return child.getViewType();
            }

        };
        mAdapter.setOnItemClickListener(this);

        mAdapter.setHasParent(false);

        mAdapter.setBeans(mChildList);

        mRecyclerView = getRecycleView();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
    }

    public abstract int getItemLayoutId(Context context, int viewType);

    public RecyclerView getRecycleView() {
        return (RecyclerView) findViewById(R.id.layout_recycleview);
    }

    public Child getItem(int position) {
        return mChildList.get(position);
    }

    public int getItemCount() {
        return mChildList.size();
    }

    public abstract BaseNewHolder getBaseNewHolder(View root, int viewType);

    /**
     * By default child clicks are ignored; subclasses override this to react to them.
     */
    @Override
    public void onItemClick(View view, int position, Child child) {
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
        mAdapter.setContext(context);
    }

    @Override
    public void setHandler(Handler mHandler) {
        super.setHandler(mHandler);
        mAdapter.setHandler(mHandler);
    }
}
