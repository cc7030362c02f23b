/*
 * Click listener for the search bar's clear button that runs each click through ViewClickAspect
 * before clearing the search. onClick wraps the click in a join point built from the static
 * signature set up by the class initializer. rawOnClick asks the aspect whether the click is
 * allowed, and clearSearchText then sends an empty string to the layout's search callback.
 */
package com.dalbera.lib.widget.actionbar;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer, so it is ready before any instance gets a click.
     */
    public static JoinPoint.StaticPart joinPoint;

    public final ActionBarSearchLayout searchLayout;

    public ClearClickListener(ActionBarSearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPointObj = Factory.makeJP(joinPoint, this, this, view);
        rawOnClick(this, view, joinPointObj, ViewClickAspect.getInstance(), (ProceedingJoinPoint)joinPointObj);
    }

    static {
        initJoinPoint();
    }

    public static final void rawOnClick(ClearClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint backInMethod) {
        // The click only runs when the aspect lets it through
        if(ViewClickAspect.isClickAllowed(backInMethod.getTarget().toString())) {
            try {
                clearSearchText(listener, view, backInMethod);
            } catch (Exception e) {
                // Failures in the click body are printed and swallowed, so the click never throws
                // into the view.
                e.printStackTrace();
            }
        }
    }

    public static final void clearSearchText(ClearClickListener listener, View view, JoinPoint backInMethod) {
        // With no callback set, the click does nothing.
        if (ActionBarSearchLayout.getSearchListener(listener.searchLayout) != null) {
            ActionBarSearchLayout.getSearchListener(listener.searchLayout).onWarning("");
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ActionBarSearchLayout.java", ClearClickListener.class);
        String kind = "method-execution";
        String modifiers = "1";
        String declaringType = "com.dalbera.lib.widget.actionbar.ActionBarSearchLayout$4";
        String paramTypes = "android.view.View";
        String paramNames = "view";
        String exceptionTypes = "";
        String returnType = "void";
        String methodName = "onClick";
        joinPoint = factory.makeSJP(kind, factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType), 91);
    }
}
