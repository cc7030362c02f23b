package com.dalbera.android.fragment.main.ranking;

import android.view.View;

import common.core.app.aspect.closure.ranking.SearchClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap handler for the ranking search box. onClick does not open search itself; it hands the call
 * to ViewClickAspect.aroundClick, and the work lives in onClickAroundBody.
 */
public class SearchClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0;
    public final HomeRankPagerFragment fragment;

    static {
        // ajc$tjp_0 must be built before the first click, so it is set up during class
        // initialisation.
        ajc$preClinit();
    }

    public SearchClickListener(HomeRankPagerFragment homeRankPagerFragment) {
        this.fragment = homeRankPagerFragment;
    }

    // Builds the static join point describing onClick for the click aspect.
    public static void ajc$preClinit() {
        Factory factory = new Factory("HomeRankPagerFragment.java", SearchClickListener.class);
        // This signature names HomeRankPagerFragment$1, not this class, so the aspect sees the
        // click under that name.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking.HomeRankPagerFragment$1", "android.view.View", "view", "", "void"), 49);
    }

    public static final void onClickAroundBody(SearchClickListener searchClickListener, View view, JoinPoint joinPoint) {
        // Runs only when the aspect proceeds with the closure.
        searchClickListener.fragment.startGameSearchActivity();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewClickAspect clickAspect = ViewClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SearchClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            clickAspect.aroundClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unchanged even though onClick
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
