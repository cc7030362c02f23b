/*
 * Handles a click on the dismiss control of a RequestModsTipLayout. onClick wraps the click in an
 * AspectJ join point and hands it to ViewClickAspect through a DismissClosure, with this listener,
 * the view and the join point as the closure's state. When the aspect lets the click through, the
 * work is done in onClickBody, which only resets the layout's views.
 */
package com.dalbera.lib.settings.widget;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.base.shared.config.closure.DismissClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dismiss button handler, with the same aspect routing as RequestClickListener.
 */
public class RequestModsTipDismissClickListener implements View.OnClickListener {

    /**
     * This is set once in the static block, and onClick passes it to Factory.makeJP, so it must
     * exist before the first click.
     */
    public static JoinPoint.StaticPart clickStaticPart;
    public final RequestModsTipLayout layout;

    static {
        initStaticParts();
    }

    public RequestModsTipDismissClickListener(RequestModsTipLayout layout) {
        this.layout = layout;
    }

    // 点击切面的织入点
    public static void initStaticParts() {
        Factory factory = new Factory("RequestModsTipLayout.java", RequestModsTipDismissClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.widget.RequestModsTipLayout$2", "android.view.View", "v",
                        "", "void"), 86);
    }

    /**
     * 点击的原始方法体
     */
    public static final void onClickBody(RequestModsTipDismissClickListener listener, View view, JoinPoint joinPoint) {
        // Only hides the tip. It records no statistic and opens no page.
        RequestModsTipLayout.accessResetViews(listener.layout);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundViewClick(new DismissClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, leaves onClick as it was thrown
            // instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast rethrows checked throwables unwrapped through onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
