/*
 * Forwards a tap on a clear-list content row to that row's OnContentItemListener. onClick hands a
 * ContentItemClickClosure built from the static clickJoinPoint to ViewClickAspect.aroundClick.
 * dispatchItemClick then reads the holder's last bound item and passes it on.
 */
package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import com.dalbera.android.bean.clear.ClearInfo;

import app.core.client.adapter.holder.clear.ContentItemClickClosure;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContentItemClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final AppClearContentItemHolder holder;

    public ContentItemClickListener(AppClearContentItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The click is routed through ViewClickAspect, which then runs dispatchItemClick.
        try {
            ViewClickAspect.aspectOf().aroundClick(new ContentItemClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void dispatchItemClick(ContentItemClickListener clickListener, View v, JoinPoint joinPoint) {
        ClearInfo bean = clickListener.holder.mT;
        // A row that has never been bound has no item, so the tap is dropped.
        if (null == bean) return;
        // mListener is called without a null check, so it must be set before rows can be tapped.
        // getAdapterPosition gives the row's current place in the adapter, and it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        clickListener.holder.mListener.onContentItemClick(clickListener.holder.mT, clickListener.holder.getAdapterPosition());
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AppClearContentItemHolder.java", ContentItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.clear.AppClearContentItemHolder$1", "android.view.View", "v", "", "void"), 48);
    }

    // Rethrows any throwable from the advice without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoints();
    }
}
