package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import app.core.client.adapter.holder.clear.DescClickClosure;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description listener. The holder changes no state here; it only forwards the bound item to its
 * listener.
 */
public class DescClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final AppClearTitleHasSelectHolder holder;

    public DescClickListener(AppClearTitleHasSelectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The click is routed through ViewClickAspect, which then runs dispatchDescClick.
        try {
            ViewClickAspect.aspectOf().aroundClick(new DescClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs after ViewClickAspect lets the click through. The tap is ignored if nothing is bound or no
     * listener is set.
     */
    public static final void dispatchDescClick(DescClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.holder.onDescClick();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AppClearTitleHasSelectHolder.java", DescClickListener.class);
        // Built once when the class loads. Each click gets a fresh JoinPoint from it through
        // Factory.makeJP.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.clear.AppClearTitleHasSelectHolder$3", "android.view.View", "v", "", "void"), 39);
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
