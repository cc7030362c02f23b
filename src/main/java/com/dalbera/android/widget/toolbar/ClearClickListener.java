/*
 * Handles taps on the search bar's clear view by building an AspectJ join point and passing a
 * ClearClickClosure to ViewClickAspect.aroundClick. clearSearchText receives the listener, view
 * and join point packed into that closure, and reports an empty query to the layout's search
 * listener. The join point's static part is prepared once in the static initializer before any
 * click.
 */
package com.dalbera.android.widget.toolbar;

import android.view.View;

import core.base.app.aspect.closure.ClearClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Clear-button listener whose work runs through ViewClickAspect.
 */
public class ClearClickListener implements View.OnClickListener {

    /**
     * Filled once by initStaticPart when the class initializes.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public final ActionBarSearchLayout layout;

    public ClearClickListener(ActionBarSearchLayout layout) {
        this.layout = layout;
    }

    // The click is routed through the click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The array order is listener, view, join point, matching clearSearchText's
            // parameters.
            aspect.aroundClick(new ClearClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked throwables escape onClick without being wrapped.
            throw rethrow(throwable);
        }
    }

    public static final void clearSearchText(ClearClickListener obj, View view, JoinPoint joinPoint) {
        // Nothing happens without a listener. The input's own text is not changed here; only an
        // empty query is reported.
        if (obj.layout.searchListener != null) {
            obj.layout.searchListener.onSearch("");
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("ActionBarSearchLayout.java", ClearClickListener.class);
        // Describes a void onClick(View) execution for the aspect; each click's join point is
        // built on it.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.toolbar.ActionBarSearchLayout$4", "android.view.View", "view", "", "void"), 93);
    }

    static {
        initStaticPart();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the caught throwable is thrown as it is.
        throw (T) thrown;
    }
}
