/*
 * Handles a tap on the edition list's footer by sending it through ViewClickAspect's around
 * advice; onClickAdvice then does the real work by calling the fragment's onBottomLoadingClick.
 * The static initializer builds the join point description once, when the class loads. Each
 * onClick combines that description with this listener and the clicked view into a runtime join
 * point and hands it to the advice inside a BottomLoadingClickClosure.
 */
package com.dalbera.android.fragment.game.detail;

import android.view.View;

import core.base.app.aop.click.closure.BottomLoadingClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BottomLoadingClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and set in the static initializer, so it is already non-null when
     * any onClick runs.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Fragment that receives the click, fixed at construction.
     */
    public final GameDetailEditionFragment fragment;

    public BottomLoadingClickListener(GameDetailEditionFragment fragment) {
        this.fragment = fragment;
    }

    // Routes the click through the aspect's around advice, which calls onClickAdvice
    @Override
    public void onClick(View view) {
        try {
            // This listener serves as both the executing object and the target, and the clicked
            // view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect.aspectOf().aroundClick(new BottomLoadingClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Ignores the view and the join point and only triggers the fragment's bottom-loading handler.
     */
    public static final void onClickAdvice(BottomLoadingClickListener view, View view2, JoinPoint joinPoint) {
        view.fragment.onBottomLoadingClick();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDetailEditionFragment.java", BottomLoadingClickListener.class);
        // The signature names the fragment's nested class and source file rather than this class,
        // so any advice that inspects the join point sees those names.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailEditionFragment$1", "android.view.View", "v", "", "void"), 63);
    }

    static {
        initJoinPoints();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
