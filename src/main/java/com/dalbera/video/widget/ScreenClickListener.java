/*
 * Click listener for the full-screen toggle, built like the play listener. A static join-point
 * descriptor is made at class load, and onClick routes each click through ViewClickAspect with a
 * ScreenClickClosure holding this listener, the view and the join point. handleClick switches full
 * screen based on the selected state of the clicked button.
 */
package com.dalbera.video.widget;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.core.video.controller.ScreenClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScreenClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * The signature given to the aspect is onClick(View v) of VideoControllerLayout$2.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("VideoControllerLayout.java", ScreenClickListener.class);
        // 生成一个待织入的切面方法签名
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.video.widget.VideoControllerLayout$2", "android.view.View", "v", "", "void"), 62);
    }

    public final VideoControllerLayout layout;

    public ScreenClickListener(VideoControllerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] os = {this, view, joinPoint};
            aspect.aroundViewClick(new ScreenClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A selected button means the video is already full screen, so a click exits; otherwise it
     * enters. While the layout has no controller, nothing happens.
     */
    public static final void handleClick(ScreenClickListener listener, View view, JoinPoint joinPoint) {
        if (view.isSelected()) {
            if (VideoControllerLayout.getController(listener.layout) != null) {
                VideoControllerLayout.getController(listener.layout).exitFullScreen();
            }
        } else {
            if (VideoControllerLayout.getController(listener.layout) != null) {
                VideoControllerLayout.getController(listener.layout).enterFullScreen();
            }
        }

    }

    /**
     * Throws a caught Throwable as unchecked so that onClick needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
