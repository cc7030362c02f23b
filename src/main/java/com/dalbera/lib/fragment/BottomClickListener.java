/*
 * Forwards a tap on the list footer to the held fragment's onBottomLoadingClick, gated by
 * ViewClickAspect. onClick builds a join point from the static part created in the static
 * initializer, with this listener as target and the view as argument. dispatchClickWithCheck lets
 * the click through only when the aspect allows it, and exceptions from the forwarded call are
 * printed rather than rethrown.
 */
package com.dalbera.lib.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Footer click listener. Each click passes the ViewClickAspect check before onBottomLoadingClick runs
 * on the held fragment.
 */
public class BottomClickListener implements View.OnClickListener {

    /**
     * The fragment that owns the footer; set once by the constructor.
     */
    public final BaseRecycleFragment fragment;

    public BottomClickListener(BaseRecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        dispatchClickWithCheck(this, v, jp, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Forwards the click only when ViewClickAspect allows it for this join point
    public static final void dispatchClickWithCheck(BottomClickListener listener, View view, JoinPoint jp, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The key handed to the aspect is the join point target's toString, which is this listener
        // instance.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            try {
                dispatchBottomClick(listener, view, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void dispatchBottomClick(BottomClickListener listener, View view, JoinPoint jp) {
        BaseRecycleFragment fragment1 = listener.fragment;
        fragment1.onBottomLoadingClick();
    }

    /**
     * Static part shared by every click; the static initializer fills it before any onClick can
     * run.
     */
    public static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory1 = new Factory("BaseRecycleFragment.java", BottomClickListener.class);
        joinPoint = factory1.makeSJP("method-execution", factory1.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.BaseRecycleFragment$5", "android.view.View", "v", "", "void"), 393);
    }
}
