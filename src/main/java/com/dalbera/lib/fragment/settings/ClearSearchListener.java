/*
 * Click listener for the search clear button. Each click is routed through ViewClickAspect, which
 * decides whether the search text of the owning AppChoiceListFragment gets cleared.
 */
package com.dalbera.lib.fragment.settings;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Clears the search input; the click runs through the click aspect, which decides whether the body executes.
 */
public class ClearSearchListener implements View.OnClickListener {

    /**
     * Join point description built once in the static block and reused for every click.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final AppChoiceListFragment fragment;

    static {
        initStaticParts();
    }

    public ClearSearchListener(AppChoiceListFragment fragment) {
        this.fragment = fragment;
    }

    public static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("AppChoiceListFragment.java", ClearSearchListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.settings.AppChoiceListFragment$3", "android.view.View",
                                "v", "", "void"), 77);
    }

    public static final void clearSearchText(ClearSearchListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.mViewBinding.searchInput.getText().clear();
    }

    public static final void onClickAround(ClearSearchListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The body runs only when ViewClickAspect.isClickAllowed accepts the target's string form;
        // otherwise the click is dropped. Any exception thrown while clearing is printed and
        // swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                clearSearchText(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, with the clicked view as
        // its argument. It is passed both as a plain join point and as a proceeding join point.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
