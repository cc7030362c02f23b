/*
 * Click listener for the request icon of RequestModsTipLayout. Each click goes through
 * ViewClickAspect before the real work runs. onClick builds a join point and a closure.
 * onClickBody holds the work: collapse the tip, record the statistic for the layout's type, then
 * open the mod request. It reaches the layout's private members only through the layout's static
 * access methods.
 */
package com.dalbera.lib.settings.widget;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.base.shared.config.closure.ClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RequestModsTipRequestClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every listener.
     */
    public static JoinPoint.StaticPart clickStaticPart;
    /**
     * The layout whose tip, type and bean every click uses.
     */
    public final RequestModsTipLayout layout;

    static {
        initStaticParts();
    }

    public RequestModsTipRequestClickListener(RequestModsTipLayout layout) {
        this.layout = layout;
    }

    // 点击切面的织入点
    public static void initStaticParts() {
        // The signature names onClick on RequestModsTipLayout$1 with one View parameter v, so the
        // aspect reports that rather than this class.
        Factory factory = new Factory("RequestModsTipLayout.java", RequestModsTipRequestClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.widget.RequestModsTipLayout$1", "android.view.View", "v",
                        "", "void"), 58);
    }

    /**
     * 点击的原始方法体
     */
    public static final void onClickBody(RequestModsTipRequestClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        // The tip collapses and is marked shown before the statistic and the navigation run, so it
        // stays collapsed even if a later step throws.
        RequestModsTipLayout.accessResetViews(listener.layout);
        switch (RequestModsTipLayout.accessType(listener.layout)) {
            case RequestModsTipLayout.TYPE_HOME:
                RequestModsTipLayout.accessGotoRequestModFromHome(listener.layout);
                break;
            case RequestModsTipLayout.TYPE_FIND:
                RequestModsTipLayout.accessGotoRequestModFromFind(listener.layout);
                break;
            case RequestModsTipLayout.TYPE_RANKING:
                RequestModsTipLayout.accessGotoRequestModFromRanking(listener.layout);
            default:
                break;
        }
        // Runs for every type, including unknown ones. The bean is read at click time, so a bean
        // set after inflation is used.
        RequestModsTipLayout.openModRequest(listener.layout.getContext(), RequestModsTipLayout.accessGameInfoAndTagBean(listener.layout));
    }

    @Override
    public void onClick(View view) {
        try {
            // The view is the join point's argument, and this listener is both its this and its
            // target.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundViewClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick as it is instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
