/*
 * Base adapter that builds BaseNewHolder rows. onCreateViewHolder takes a view from either a
 * layout id or a ready-made view, asks the subclass for the holder, and hands it the handler,
 * context, fragment manager and click listener held here. onBindViewHolder feeds the item at the
 * position to the holder, and a non-empty payload goes to setEntityDataRefresh instead. setBeans
 * must be called before the list is shown, because counting and lookup read mBeans directly.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.AdItem;
import common.base.core.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

public class BaseNewAdapter<T extends AdItem> extends RecyclerView.Adapter<BaseNewHolder> {

    public List<T> mBeans = null;

    public HashMap<String, BaseNewHolder> mHolderMap;
    public Handler mHandler = null;
    public Context mContext = null;
    public LayoutInflater mLayoutInflater = null;
    public OnItemClickListener<T> mOnItemClickListener = null;
    public FragmentManager mFragmentManager = null;

    public boolean hasParent = true;

    public T getItem(int pPosition) {
        return mBeans.get(pPosition);
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public View getItemLayout(Context pContext, int pViewType) {
        return null;
    }

    public int getItemLayoutId(Context pContext, int pViewType) {
        return 0;
    }

    public View inflateView(Context pContext, int pResId, ViewGroup pRoot) {
        if (null == mLayoutInflater)
            mLayoutInflater = LayoutInflater.from(pContext);
        // With hasParent false the root is null, so the layout root's layout_ attributes produce
        // no LayoutParams. attachToRoot is false either way because RecyclerView adds the view
        // itself.
        return mLayoutInflater.inflate(pResId, (hasParent ? pRoot : null), false);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setBeans(List<T> pList) {
        this.mBeans = pList;
    }

    public void setContext(Context pContext) {
        this.mContext = pContext;
    }

    public void setFragmentManager(FragmentManager pFragmentManager) {
        this.mFragmentManager = pFragmentManager;
    }

    public void setHandler(Handler pHandler) {
        this.mHandler = pHandler;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public void setHolderMap(HashMap<String, BaseNewHolder> pHolderMap) {
        this.mHolderMap = pHolderMap;
    }

    public void setOnItemClickListener(OnItemClickListener pListener) {
        this.mOnItemClickListener = pListener;
    }

    @Override
    public BaseNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseNewHolder holder;
        View v;

        int resId = getItemLayoutId(parent.getContext(), viewType);
        // A positive id from getItemLayoutId is inflated, and 0 or less falls back to
        // getItemLayout, so a subclass overrides one of the two.
        boolean isResId = resId > 0;
        if (isResId) {
            v = inflateView(parent.getContext(), resId, parent);
        } else {
            v = getItemLayout(parent.getContext(), viewType);
        }

        // Subclasses override getBaseNewHolder, and the setters below run on its result, so it
        // must not be null. These values are copied into each holder only when it is created, so
        // later adapter setter calls reach only new holders.
        holder = getBaseNewHolder(v, viewType);

        holder.setHandler(mHandler);
        holder.setContext(mContext);
        holder.setFragmentManager(mFragmentManager);
        holder.setOnItemClickListener(mOnItemClickListener);

        return holder;
    }

    public BaseNewHolder getBaseNewHolder(View pView, int pViewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BaseNewHolder holder, int position) {
        try {

            // addItemHolder2Map runs before the data is set. Any exception is printed and dropped,
            // leaving the holder with its previous content.
            T item = getItem(position);
            addItemHolder2Map(holder, item);
            holder.setEntityData(item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(BaseNewHolder holder, int position, List<Object> pPayloads) {
        if (pPayloads == null || pPayloads.isEmpty()) {
            super.onBindViewHolder(holder, position, pPayloads);
        } else {
            try {
                // Only the first payload is used. The cast erases to AdItem, so a payload of
                // another type throws ClassCastException, which is caught and printed.
                holder.setEntityDataRefresh((T) pPayloads.get(0), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addItemHolder2Map(BaseNewHolder pHolder, T pItem) {
    }
}
