/*
 * Handles the back button of the video title bar by routing each click through ViewClickAspect.
 * The static initializer builds one AspectJ static join point describing the onClick method. Each
 * click makes a JoinPoint from it and passes the listener, view and join point to the aspect's
 * aroundClick inside an OnClickClosure. If the advice proceeds, onClickBody calls onBackClick on
 * the fragment's mOnVideoControllerListener.
 */
package com.dalbera.android.fragment.video;

import android.view.View;

import core.base.app.aspect.closure.OnClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能: 视频标题栏返回按钮点击, 经 ViewClickAspect 处理
 */
public class BackClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance; onClick only reads it.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final GameVideoPlayFragment fragment;

    static {
        initStaticPart();
    }

    public BackClickListener(GameVideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    public static void initStaticPart() {
        // Describes the advised onClick method for the join point handed to ViewClickAspect.
        Factory factory = new Factory("GameVideoPlayFragment.java", BackClickListener.class);
        // The strings describe the advised method as public void onClick(View v); "1" is the
        // modifier mask for public.
        onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.fragment.video.GameVideoPlayFragment$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                41
        );
    }

    /**
     * The back action itself; it runs only if ViewClickAspect's around advice proceeds. It needs
     * mOnVideoControllerListener set on the fragment.
     */
    public static final void onClickBody(BackClickListener backClickListener, View view, JoinPoint joinPoint) {
        backClickListener.fragment.mOnVideoControllerListener.onBackClick();
    }

    @Override
    public void onClick(View v) {
        try {
            // This listener is passed as both the executing object and the target.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure carries the three values that onClickBody takes.
            aspectOf.aroundClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, propagates unchanged, since
            // onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    // 不经受检异常声明直接抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot throw ClassCastException and the original
        // throwable escapes as it is.
        throw (T) thrown;
    }
}
