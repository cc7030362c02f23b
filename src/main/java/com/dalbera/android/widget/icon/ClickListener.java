package com.dalbera.android.widget.icon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Listener installed by ArrowIconView that sends each click through ViewClickAspect before the arrow
 * rotation starts.
 */
public class ClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;

    public final ArrowIconView arrowIconView;
    public final View.OnClickListener listener;

    static {
        initJoinPoint();
    }

    public ClickListener(ArrowIconView arrowIconView, View.OnClickListener listener) {
        this.arrowIconView = arrowIconView;
        this.listener = listener;
    }

    /**
     * Runs once from the static initializer; every onClick builds its join point from this shared
     * static part.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("ArrowIconView.java", ClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.icon.ArrowIconView$1",
                        "android.view.View", "v", "", "void"), 35);
    }

    /**
     * Body that ViewClickAspect runs when it lets the click proceed. It passes the original listener
     * along so that listener fires only after the rotation ends.
     */
    public static final void onClickAroundBody(ClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.arrowIconView.startAnimation(clickListener.listener);
    }

    //点击先交给 ViewClickAspect 切面处理，再执行 onClickAroundBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ArrowIconClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables unchanged, since onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
