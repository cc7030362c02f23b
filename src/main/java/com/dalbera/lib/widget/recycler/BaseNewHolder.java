/*
 * Base holder for BaseNewAdapter rows that can carry a view binding alongside the item.
 * Construction stores the adapter and runs initHolder, which takes the given binding or builds one
 * from the subclass's type arguments and then calls initView. Afterwards the adapter injects the
 * handler, context, fragment manager and click listener. Binding goes through setEntityData(T,
 * int), which stores the item and calls the one-argument hook that subclasses fill in.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.item.FragmentBinding;

import common.base.core.listener.OnItemClickListener;
import common.base.core.listener.OnTypeListener;
import common.base.core.tools.reflect.GenericTypeHelper;
import app.crypto.ContextUtils;
import app.crypto.HandlerUtils;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseNewHolder<T, VB extends FragmentBinding> extends RecyclerView.ViewHolder {

    public T mT;
    public OnItemClickListener<T> mOnItemClickListener;
    public Context mContext;
    public Handler mHandler;
    public FragmentManager mFragmentManager = null;
    public VB mViewBinding;
    public LayoutInflater mLayoutInflater;

    public BaseNewHolder(VB pViewBinding, RecyclerView.Adapter pAdapter) {
        this(pViewBinding.getView(), pAdapter, pViewBinding);
    }

    public BaseNewHolder(View itemView, RecyclerView.Adapter adapter) {
        this(itemView, adapter, null);
    }

    public String mEventId = "";
    public String mEventDownName = "";
    public String mEventClickName = "";

    public RecyclerView.Adapter mAdapter = null;
    public int mViewType = 0;

    /**
     * Every constructor ends here. initHolder and initView run inside this super-constructor call,
     * before a subclass's own field initializers and constructor body, so initView must not rely
     * on subclass fields.
     */
    public BaseNewHolder(View itemView, RecyclerView.Adapter pAdapter, VB pViewBinding) {
        super(itemView);
        mAdapter = pAdapter;
        initHolder(pViewBinding);
    }

    public final <T extends View> T findViewById(int id) {
        return this.itemView.findViewById(id);
    }

    public Context getContext() {
        return ContextUtils.unwrap(itemView.getContext());
    }

    public Resources getResources() {
        // Unlike BaseHolder, resources come from the unwrapped item context rather than the
        // application.
        return getContext().getResources();
    }

    public String getString(int pResId) {
        return getResources().getString(pResId);
    }

    public String getString(int pResId, Object... pFormatArgs) {
        return getResources().getString(pResId, pFormatArgs);
    }

    public void initHolder(VB pViewBinding) {
        // This is the raw item context. setContext from the adapter replaces it later, with null
        // if the adapter holds none.
        mContext = itemView.getContext();
        mLayoutInflater = LayoutInflater.from(itemView.getContext());
        if (null == pViewBinding) {
            // Each type argument assignable to FragmentBinding is created with its no-argument
            // constructor and bound to itemView; the last match wins. With no match mViewBinding
            // stays null. Failures are printed, not thrown.
            GenericTypeHelper.findTypes(getClass(), new OnTypeListener() {
                @Override
                public void onType(Type pType) {
                    if (FragmentBinding.class.isAssignableFrom((Class<?>) pType)) {
                        try {
                            FragmentBinding mBinding = (FragmentBinding) ((Class<?>) pType).newInstance();
                            mViewBinding = (VB) mBinding;
                            mViewBinding.bind(itemView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            mViewBinding = pViewBinding;
        }
        initView();
    }

    public void initView() {

    }

    public boolean isFinishing() {
        // Reads mContext, so after setContext this reflects the injected context rather than the
        // item view's.
        return (ContextUtils.isFinishing(ContextUtils.unwrap(mContext)));
    }

    public void onViewAttachedToWin(View v) {

    }

    public void onViewDetachedFromWin(View v) {

    }

    public void post(Runnable pRunnable) {
        HandlerUtils.post(mHandler, pRunnable);
    }

    public void removeCallbacks(Runnable pRunnable) {
        HandlerUtils.removeCallbacks(mHandler, pRunnable);
    }

    public void setContext(Context pContext) {
        this.mContext = pContext;
    }

    public void setEntityData(T pT) {

    }

    public void setEntityData(T pT, int pPosition) {
        this.mT = pT;
        itemView.setClickable(true);
        // The item is stored before the hook is called so that subclasses can read mT inside it.
        setEntityData(pT);
    }

    public void setEntityDataArray(List<T> pList, int pPosition) {

    }

    public void setEntityDataRefresh(T pT, int pPosition) {

    }

    public BaseNewHolder setEventInfo(String pEventId, String pEventDownName, String pEventClickName) {
        this.mEventId = pEventId;
        this.mEventDownName = pEventDownName;
        this.mEventClickName = pEventClickName;
        return this;
    }

    public BaseNewHolder<T, VB> setFragmentManager(FragmentManager pFragmentManager) {
        this.mFragmentManager = pFragmentManager;
        // Each call adds another attach listener, so calling this twice delivers every attach and
        // detach callback twice. BaseNewAdapter calls it once per created holder.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                onViewAttachedToWin(view);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                onViewDetachedFromWin(view);
            }
        });
        return this;
    }

    public void setHandler(Handler pHandler) {
        this.mHandler = pHandler;
    }

    public BaseNewHolder<T, VB> setOnItemClickListener(OnItemClickListener<T> pListener) {
        this.mOnItemClickListener = pListener;
        // The click listener is installed at most once. A null listener, or a view that already
        // has a click listener, leaves the view unchanged, and a later call only replaces the
        // field.
        if (null != mOnItemClickListener && !itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(new BaseNewHolderClickListener(this));
        }
        return this;
    }

    public BaseNewHolder<T, VB> setViewType(int pType) {
        this.mViewType = pType;
        return this;
    }
}
