/*
 * Routes a tap on the Facebook login button through ViewClickAspect. onClick builds a join point
 * from the static part prepared at class load, wraps it with this listener and the view in a
 * FacebookClickClosure, and hands that to aroundClick. The Facebook action, in onClickAdvice, only
 * asks the fragment to start a Facebook login, which LoginBaseFragment forwards to the presenter.
 */
package com.dalbera.plugin.login.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FacebookClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public FacebookClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shared by all instances and filled once by the static initializer below, before any onClick
     * can run.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("LoginFragment.java", FacebookClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$4", "android.view.View", "v", "", "void"), 61);
    }

    static {
        initStaticPart();
    }

    public static final void onClickAdvice(FacebookClickListener facebookClickListener, View view, JoinPoint joinPoint) {
        facebookClickListener.fragment.onFacebookClick();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The click body runs through the aspect around the woven closure
            ViewClickAspect.getInstance().aroundClick(new FacebookClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
