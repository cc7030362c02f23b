/*
 * Turns a tap on the login screen's close button into an AspectJ join point. It wraps that join
 * point, this listener and the view in a CloseClickClosure and passes it to
 * ViewClickAspect.aroundClick. The static join-point part is built once when the class loads, so
 * every onClick finds it ready. The close work itself is in onClickAdvice: cancel the login
 * through LoginHelper, then finish the fragment.
 */
package com.dalbera.plugin.login.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.dalbera.plugin.login.helper.LoginHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button handler. The click body is onClickAdvice, which runs through ViewClickAspect.
 */
public class CloseClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public CloseClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static JoinPoint.StaticPart onClickStaticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("LoginFragment.java", CloseClickListener.class);
        // Describes onClick as a method-execution join point; the signature strings and the line
        // number are fixed data carried into each join point as given.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$1", "android.view.View", "v", "", "void"), 39);
    }

    static {
        initStaticPart();
    }

    public static final void onClickAdvice(CloseClickListener closeClickListener, View view, JoinPoint joinPoint) {
        LoginHelper.getInstance().cancelLogin();
        closeClickListener.fragment.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The click body runs through the aspect around the woven closure
            ViewClickAspect.getInstance().aroundClick(new CloseClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the aspect unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
