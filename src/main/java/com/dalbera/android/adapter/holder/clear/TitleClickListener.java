package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import app.core.client.adapter.holder.clear.TitleClickClosure;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-text listener. It calls the same onArrowClick as ArrowClickListener, so tapping the title
 * also expands or collapses the section.
 */
public class TitleClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final AppClearTitleHasSelectHolder holder;

    public TitleClickListener(AppClearTitleHasSelectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The click is routed through ViewClickAspect, which then runs dispatchArrowClick.
        try {
            ViewClickAspect.aspectOf().aroundClick(new TitleClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs after ViewClickAspect lets the click through. The holder ignores the tap if nothing is
     * bound yet.
     */
    public static final void dispatchArrowClick(TitleClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.holder.onArrowClick();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AppClearTitleHasSelectHolder.java", TitleClickListener.class);
        // Built once when the class loads. Each click gets a fresh JoinPoint from it through
        // Factory.makeJP.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.clear.AppClearTitleHasSelectHolder$1", "android.view.View", "v", "", "void"), 27);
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
