package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import app.core.client.adapter.holder.clear.ArrowClickClosure;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Arrow listener. Its tap has the same effect as a tap on the title.
 */
public class ArrowClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final AppClearTitleHasSelectHolder holder;

    public ArrowClickListener(AppClearTitleHasSelectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The click is routed through ViewClickAspect, which then runs dispatchArrowClick.
        try {
            ViewClickAspect.aspectOf().aroundClick(new ArrowClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs after ViewClickAspect lets the click through. The holder toggles expand and then notifies
     * its listener, if one is set.
     */
    public static final void dispatchArrowClick(ArrowClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.holder.onArrowClick();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AppClearTitleHasSelectHolder.java", ArrowClickListener.class);
        // Built once when the class loads. Each click gets a fresh JoinPoint from it through
        // Factory.makeJP.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.clear.AppClearTitleHasSelectHolder$2", "android.view.View", "v", "", "void"), 33);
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
