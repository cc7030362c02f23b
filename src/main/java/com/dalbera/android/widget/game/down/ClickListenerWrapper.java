/*
 * Wraps the download button's click listener so every click passes through the view-click aspect
 * before reaching the button. The AspectJ static part is built once at class load. Each onClick
 * builds a join point from it and packs this wrapper, the view and the join point into an invoker
 * for the aspect's around advice. dispatchClick then hands the wrapped listener, possibly null, to
 * the button's handleClick.
 */
package com.dalbera.android.widget.game.down;

import android.view.View;

import app.widget.game.download.DownloadButtonInvoker;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClickListenerWrapper implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameDownloadHorizontalIBtn button;
    public final View.OnClickListener listener;

    static {
        // The static part must exist before any onClick runs, since makeJP reads it.
        initJoinPoints();
    }

    public ClickListenerWrapper(GameDownloadHorizontalIBtn btn, View.OnClickListener l) {
        button = btn;
        listener = l;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDownloadHorizontalIBtn.java", ClickListenerWrapper.class);
        onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn$2",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                211
        );
    }

    public static final void dispatchClick(ClickListenerWrapper self, View v, JoinPoint joinPoint) {
        // A null listener is passed on as is; handleClick then starts the download itself.
        self.button.handleClick(self.listener);
    }

    // The click is routed through the click aspect, which proceeds into dispatchClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundViewClick(new DownloadButtonInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables leave onClick unchanged, neither wrapped nor declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable escapes as it is; the method never
     * returns, and the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
