/*
 * Base adapter for BaseHolder rows over a caller-supplied list. onCreateViewHolder gets a view
 * from a layout id or a ready-made view and wraps it with the abstract getBaseHolder, and
 * onBindViewHolder hands the holder the click listener and the item at its position. setBeans must
 * come first, because counting, lookup and addBeans all read mBeans, and releaseAdapter empties
 * that same list.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.base.core.listener.OnItemClickListener;

import java.util.List;

public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    public List<T> mBeans = null;
    public boolean mScrolling = false;

    public LayoutInflater mLayoutInflater = null;
    public boolean mClear = true;

    public OnItemClickListener<T> mOnItemClickListener = null;

    public String mEventId = "";
    public String mEventDownName = "";
    public String mEventClickName = "";

    public abstract BaseHolder<T> getBaseHolder(View pView, int pViewType);

    public void addBeans(List<T> pList) {
        // Appends to the list passed to setBeans, which must be mutable. No change notification is
        // sent, so the caller has to notify the adapter.
        mBeans.addAll(pList);
    }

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
        return mLayoutInflater.inflate(pResId, pRoot, false);
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> baseHolder, int position) {
        // The listener is set on every bind as well as at creation, so a listener changed after
        // holders exist reaches them on their next bind.
        baseHolder.setOnItemClickListener(mOnItemClickListener);
        baseHolder.setEntityData(getItem(position), position);
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseHolder<T> holder;
        View v;
        boolean isResId;
        int resId = getItemLayoutId(viewGroup.getContext(), i);
        // A positive layout id is inflated into the parent, and 0 or less falls back to
        // getItemLayout.
        isResId = (resId > 0);
        if (isResId) {
            v = inflateView(viewGroup.getContext(), getItemLayoutId(viewGroup.getContext(), i), viewGroup);
        } else {
            v = getItemLayout(viewGroup.getContext(), i);
        }
        holder = getBaseHolder(v, i);
        holder.setOnItemClickListener(mOnItemClickListener);
        return holder;
    }

    public void releaseAdapter() {
        // setBeans keeps the caller's list rather than a copy, so with mClear true this empties
        // the caller's list as well. setClear(false) keeps it.
        if (null != mBeans && mClear) {
            mBeans.clear();
        }
    }

    public BaseViewAdapter setBeans(List<T> pList) {
        this.mBeans = pList;
        return this;
    }

    public BaseViewAdapter setClear(boolean pClear) {
        this.mClear = pClear;
        return this;
    }

    public BaseViewAdapter<T> setEventInfo(String pEventId, String pEventDownName, String pEventClickName) {
        this.mEventId = pEventId;
        this.mEventDownName = pEventDownName;
        this.mEventClickName = pEventClickName;
        return this;
    }

    public BaseViewAdapter setOnItemClickListener(OnItemClickListener<T> pListener) {
        this.mOnItemClickListener = pListener;
        return this;
    }

    public void setScrolling(boolean pScrolling) {
        this.mScrolling = pScrolling;
    }

    public static void releaseAdapter(BaseViewAdapter pAdapter) {
        if (null != pAdapter) {
            pAdapter.releaseAdapter();
        }
    }
}
