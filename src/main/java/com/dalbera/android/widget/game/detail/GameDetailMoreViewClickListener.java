/*
 * A click listener that toggles a GameDetailMoreView between expanded and collapsed. onClick
 * builds an AspectJ join point from the static part and passes a GameDetailMoreClickClosure
 * holding this listener, the view and the join point to ViewClickAspect.aroundViewClick.
 * onClickInternal holds the toggle itself. Throwables from the aspect are rethrown unchanged
 * through sneakyThrow.
 */
package com.dalbera.android.widget.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.core.shared.weave.click.closure.GameDetailMoreClickClosure;

public class GameDetailMoreViewClickListener implements View.OnClickListener{
    public final GameDetailMoreView moreView;

    public GameDetailMoreViewClickListener(GameDetailMoreView moreView) {
        this.moreView = moreView;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, clickPoint};
            aspect.aroundViewClick(new GameDetailMoreClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to an erased T lets a checked exception leave onClick without being
        // declared.
        throw (T) thrown;
    }

    public static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("GameDetailMoreView.java", GameDetailMoreViewClickListener.class);
        // Built once when the class loads and shared by the join point of every click.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.detail.GameDetailMoreView$1", "android.view.View", "v", "", "void"), 54);
    }

    public static final void onClickInternal(GameDetailMoreViewClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.moreView.toggleExpanded();
    }
}
