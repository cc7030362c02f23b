/*
 * Sends each click on the control toggle area through ViewClickAspect before the controls flip. A
 * static part for onClick is built once in the class initializer. Each click makes a join point
 * from it, packs the listener, the view and the join point into an array in the order
 * onClickAdvice takes them, wraps them in a ShowControlClosure and passes that to aroundClick.
 * Throwables from the aspect are rethrown unchanged through sneakyThrow.
 */
package com.dalbera.video.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;
import common.module.video.aspect.ShowControlClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the area that toggles the controls. Each click is passed to ViewClickAspect's
 * around advice, and the actual toggle is in onClickAdvice.
 */
public class ShowControlClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final VideoPlayFragment owner;

    static {
        // Runs once when the class loads, so clicks only build the per-click join point.
        initStaticParts();
    }

    public ShowControlClickListener(VideoPlayFragment owner) {
        this.owner = owner;
    }

    public static void initStaticParts() {
        Factory factory = new Factory("VideoPlayFragment.java", ShowControlClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.video.fragment.VideoPlayFragment$3",
                        "android.view.View", "v", "", "void"), 125);
    }

    public static final void onClickAdvice(ShowControlClickListener clickListener, View view, JoinPoint joinPoint) {
        // Calls showControl on the owning fragment, which needs this class in the same package.
        clickListener.owner.showControl();
    }

    @Override
    public void onClick(View v) {
        // 点击事件交由ClickAspect切面处理
        try {
            // this is passed as both the executing object and the target.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect clickAspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new ShowControlClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure makes the cast unchecked, so a checked throwable passes through onClick undeclared;
     * the method never returns, and the return type only allows throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
