/*
 * Routes item clicks of a BaseNewHolder through ViewClickAspect. onClick builds a join point from
 * onClickStaticPart and calls onClickBodyAdvice directly, which asks
 * ViewClickAspect.isClickAllowed about the target and runs onClickBody only if the click is
 * allowed. onClickBody passes the view, the holder's adapter position and its bound item mT to the
 * holder's OnItemClickListener.
 */
package com.dalbera.lib.widget.recycler;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener of a BaseNewHolder; each click is checked by ViewClickAspect before it
 * reaches the holder's OnItemClickListener with the adapter position and bound item.
 */
public class BaseNewHolderClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final BaseNewHolder holder;

    static {
        initStaticParts();
    }

    public BaseNewHolderClickListener(BaseNewHolder baseNewHolder) {
        holder = baseNewHolder;
    }

    public static void initStaticParts() {
        Factory factory = new Factory("BaseNewHolder.java", BaseNewHolderClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.widget.recycler.BaseNewHolder$2", "android.view.View", "v", "",
                        "void"), 190);
    }

    public static final void onClickBody(BaseNewHolderClickListener listener, View view, JoinPoint joinPoint) {
        BaseNewHolder holder = listener.holder;
        // The listener may have been cleared after it was installed.
        if (holder.mOnItemClickListener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) once the item has left
            // the adapter, and that value is passed on unchanged.
            holder.mOnItemClickListener.onItemClick(view, holder.getAdapterPosition(), holder.mT);
        }
    }

    public static final void onClickBodyAdvice(BaseNewHolderClickListener listener, View view, JoinPoint joinPoint,
                                               ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, so the check is keyed by this listener's toString.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickBodyAdvice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
