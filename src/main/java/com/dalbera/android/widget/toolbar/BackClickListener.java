/*
 * Handles taps on the search bar's back view by wrapping the click in an AspectJ join point and
 * passing a BackClickClosure to ViewClickAspect.aroundClick. navigateBack takes the same listener,
 * view and join point that are packed into the closure, and goes back through the owning layout's
 * context. The join point's static part is built in the static initializer, so it exists before
 * any click can happen.
 */
package com.dalbera.android.widget.toolbar;

import android.view.View;

import core.base.app.aspect.closure.BackClickClosure;
import app.aspect.ViewClickAspect;
import app.crypto.ContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener whose work runs through ViewClickAspect.
 */
public class BackClickListener implements View.OnClickListener {

    /**
     * Filled once by initStaticPart during class initialization.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public final ActionBarSearchLayout layout;

    public BackClickListener(ActionBarSearchLayout layout) {
        this.layout = layout;
    }

    // The click is routed through the click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The closure array order is listener, view, join point, matching navigateBack's
            // parameters.
            aspect.aroundClick(new BackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged even though onClick declares
            // none.
            throw rethrow(throwable);
        }
    }

    public static final void navigateBack(BackClickListener obj, View view, JoinPoint joinPoint) {
        ContextUtils.goBack(obj.layout.getContext());
    }

    public static void initStaticPart() {
        Factory factory = new Factory("ActionBarSearchLayout.java", BackClickListener.class);
        // Describes a void onClick(View) method execution; the aspect receives it through each
        // join point made in onClick.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.toolbar.ActionBarSearchLayout$3", "android.view.View", "view", "", "void"), 85);
    }

    static {
        initStaticPart();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown;
        // the return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
