/*
 * Base view holder for BaseViewAdapter rows. It keeps the bound item in mT, and a click travels
 * from ClickListener, installed by setItemOnClickListener, through onItemClick to the
 * OnItemClickListener with the current adapter position and item. setEntityData must run before a
 * click so that mT matches the row. Resources come from the application rather than the item's
 * context.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;

import common.base.core.listener.OnItemClickListener;
import app.crypto.ContextUtils;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public T mT;
    public OnItemClickListener<T> mOnItemClickListener = null;

    public String mEventId = "";
    public String mEventDownName = "";
    public String mEventClickName = "";

    public BaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        LibApplication.instance.bind(this, itemView);
    }

    /**
     * This T is the method's own type parameter, inferred from the assignment target, and it hides
     * the class's T. A wrong target type fails with ClassCastException at the caller.
     */
    public final <T extends View> T findViewById(int id) {
        return this.itemView.findViewById(id);
    }

    public Context getContext() {
        return ContextUtils.unwrap(itemView.getContext());
    }

    public Resources getResources() {
        return LibApplication.instance.getResources();
    }

    public String getString(int pResId) {
        return getResources().getString(pResId);
    }

    public String getString(@StringRes int pResId, Object ... pFormatArgs) {
        return getResources().getString(pResId, pFormatArgs);
    }

    public boolean isFinishing() {
        return (itemView == null || ContextUtils.isFinishing(ContextUtils.unwrap(getContext())));
    }

    public void onItemClick(View v) {
        // Requires a listener set through setOnItemClickListener. The position can be
        // RecyclerView.NO_POSITION when the holder is not tied to a current adapter row.
        mOnItemClickListener.onItemClick(v, getAdapterPosition(), mT);
    }

    public void refresh() {

    }

    public void setEntityData(T pT, int pPosition) {
        this.mT = pT;
        itemView.setClickable(true);
    }

    public BaseHolder<T> setEventInfo(String pEventId, String pEventDownName, String pEventClickName) {
        this.mEventId = pEventId;
        this.mEventDownName = pEventDownName;
        this.mEventClickName = pEventClickName;
        return this;
    }

    public void setItemOnClickListener() {
        itemView.setOnClickListener(new ClickListener(this));
    }

    public void setOnItemClickListener(OnItemClickListener<T> pListener) {
        this.mOnItemClickListener = pListener;
    }
}
