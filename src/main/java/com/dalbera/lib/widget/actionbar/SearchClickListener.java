/*
 * Click listener for the search bar's start button that runs each click through ViewClickAspect
 * and, if the aspect allows it, calls ContextUtils.openSearch with the layout's context. The
 * static initializer builds the method-signature join point once. onClick wraps each click with
 * it, and rawOnClick checks the aspect before running the action.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.view.View;

import app.aspect.ViewClickAspect;
import app.crypto.ContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class SearchClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and set when the class loads; onClick builds each per-click join
     * point from it.
     */
    public static JoinPoint.StaticPart joinPoint;

    public final ActionBarSearchLayout searchLayout;

    public SearchClickListener(ActionBarSearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPointObj = Factory.makeJP(joinPoint, this, this, view);
        rawOnClick(this, view, joinPointObj, ViewClickAspect.getInstance(), (ProceedingJoinPoint)joinPointObj);
    }

    public static final void rawOnClick(SearchClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint backInMethod) {
        // The click only runs when the aspect lets it through
        if(ViewClickAspect.isClickAllowed(backInMethod.getTarget().toString())) {
            try {
                openSearchPage(listener, view, backInMethod);
            } catch (Exception e) {
                // Errors from openSearch are printed and swallowed rather than reaching the view.
                e.printStackTrace();
            }
        }
    }

    public static final void openSearchPage(SearchClickListener listener, View view, JoinPoint backInMethod) {
        // Uses the layout's own context, so the search opens from whichever activity hosts the
        // bar.
        final Context context = listener.searchLayout.getContext();
        ContextUtils.openSearch(context);
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ActionBarSearchLayout.java", SearchClickListener.class);
        String kind = "method-execution";
        String modifiers = "1";
        String declaringType = "com.dalbera.lib.widget.actionbar.ActionBarSearchLayout$3";
        String paramTypes = "android.view.View";
        String paramNames = "view";
        String exceptionTypes = "";
        String returnType = "void";
        String methodName = "onClick";
        MethodSignature signature = factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
        joinPoint = factory.makeSJP(kind, signature, 83);
    }
}
