/*
 * Each click builds an AspectJ join point from one shared static part and passes it to a gate. The
 * gate asks ViewClickAspect whether the click may pass and only then calls the holder.
 */
package com.dalbera.lib.widget.recycler;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for BaseHolder views; each click is checked by ViewClickAspect before reaching
 * BaseHolder.onItemClick.
 */
public class ClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final BaseHolder holder;

    static {
        // The static part is created once when the class loads and is shared by every instance.
        initStaticParts();
    }

    public ClickListener(BaseHolder baseHolder) {
        holder = baseHolder;
    }

    public static void initStaticParts() {
        Factory factory = new Factory("BaseHolder.java", ClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.widget.recycler.BaseHolder$1", "android.view.View", "v", "",
                        "void"), 68);
    }

    public static final void onClickBody(ClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onItemClick(view);
    }

    // The click only goes through when the aspect allows it for this join point.
    public static final void onClickBodyAdvice(ClickListener listener, View view, JoinPoint joinPoint,
                                               ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, so the key is its default toString, which differs per
        // listener instance. Exceptions from onItemClick are printed and not rethrown.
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
        // The join point records this listener as both this and target, and the clicked view as
        // its argument.
        onClickBodyAdvice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
