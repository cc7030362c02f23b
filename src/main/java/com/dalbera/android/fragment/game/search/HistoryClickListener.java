package com.dalbera.android.fragment.game.search;

import android.view.View;

import core.module.app.aspect.closure.search.HistoryClickClosure;
import core.module.app.db.history.SearchHistoryHelper;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the history clear button. The click is passed to ViewClickAspect.aroundClick as a
 * closure over this, the view and the join point.
 */
public class HistoryClickListener implements View.OnClickListener{

    public static JoinPoint.StaticPart sClickPart;
    public final GameSearchHistoryFragment fragment;

    static {
        // The static part must be ready before the first onClick builds a JoinPoint.
        initJoinPoints();
    }

    public HistoryClickListener(GameSearchHistoryFragment f) {
        this.fragment = f;
    }

    // Static join point part used to route the click through the click aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("GameSearchHistoryFragment.java", HistoryClickListener.class);
        sClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.search.GameSearchHistoryFragment$1",
                        "android.view.View", "v", "", "void"), 46);
    }

    /**
     * This needs the fragment's mContext to be set when the click runs.
     */
    public static final void onClickBody(HistoryClickListener listener, View v, JoinPoint joinPoint) {
        SearchHistoryHelper.clear(listener.fragment.mContext);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(sClickPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new HistoryClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked exceptions from the aspect come out unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
