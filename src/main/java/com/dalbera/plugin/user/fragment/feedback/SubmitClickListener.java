/*
 * Starts feedback submission from the submit button. submitFeedback_aroundBody0 does nothing but
 * call the fragment's checkAndReport, so the validation rules and the presenter call all live
 * there.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the submit button. The click passes through ViewClickAspect's around advice
 * before the submit step.
 */
public class SubmitClickListener implements View.OnClickListener {


    /**
     * Built once in the static block, before any instance's onClick can use it.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final AppFeedbackFragment fragment;

    static {
        initStaticPart();
    }

    public SubmitClickListener(AppFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the aspect's around advice.
            ViewClickAspect.aspectOf().aroundClick(new SubmitClickClosure(new Object[]{this, v,
                                                  Factory.makeJP(onClickStaticPart, this, this, v)})
                                .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Describes onClick as a method-execution join point with one View parameter v and a void
     * return type.
     */
    public static void initStaticPart() {
        Factory factory = new Factory("AppFeedbackFragment.java",
                SubmitClickListener.class
        );
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.user.fragment.feedback" +
                        ".AppFeedbackFragment$5", "android.view" +
                        ".View",
                "v", "", "void"
        ), 131);
    }

    /**
     * The view and join point are unused; only the fragment is needed.
     */
    public static final void submitFeedback_aroundBody0(SubmitClickListener submitClickListener,
                                                        View view, JoinPoint joinPoint) {
        submitClickListener.fragment.checkAndReport();
    }

    /**
     * Erasure makes the cast to T unchecked, so checked exceptions from the advice pass out of
     * onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
