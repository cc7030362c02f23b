/*
 * Routes a tap on the Twitter login button through ViewClickAspect. onClick pairs the static
 * join-point part, built once at class load, with this listener and the view, wraps them in a
 * TwitterClickClosure and gives it to aroundClick. onClickAdvice holds the Twitter action: the
 * fragment's onTwitterClick, which LoginBaseFragment turns into the presenter's loginWithTwitter.
 */
package com.dalbera.plugin.login.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TwitterClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    /**
     * Keeps the LoginFragment that onClickAdvice calls back into; the field is final, so a
     * listener always serves the fragment it was built with.
     */
    public TwitterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static JoinPoint.StaticPart onClickStaticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("LoginFragment.java", TwitterClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$2", "android.view.View", "v", "", "void"), 49);
    }

    static {
        initStaticPart();
    }

    public static final void onClickAdvice(TwitterClickListener twitterClickListener, View view, JoinPoint joinPoint) {
        twitterClickListener.fragment.onTwitterClick();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The click body runs through the aspect around the woven closure
            ViewClickAspect.getInstance().aroundClick(new TwitterClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
