/*
 * Click listener for the ranking search bar that sends each click through ViewClickAspect before
 * calling the fragment's openSearch. onClick builds a join point from the static part made at
 * class load. It wraps itself, the view and that join point in a HomeRankPagerClickInvoker and
 * passes the closure to aroundClick. performSearchClick runs when the aspect proceeds.
 */
package home.ranking.legacy;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeRankPagerSearchClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPointFactory;

    /**
     * The fragment whose openSearch each click finally reaches.
     */
    public final HomeRankPagerFragment fragment;

    static {
        // Runs at class load so clickJoinPointFactory is set before any onClick.
        initJoinPoints();
    }

    public HomeRankPagerSearchClickListener(HomeRankPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPointFactory, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new HomeRankPagerClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    public static void initJoinPoints() {
        Factory AspectFactory2 = new Factory("HomeRankPagerFragment.java", HomeRankPagerSearchClickListener.class);
        clickJoinPointFactory = AspectFactory2.makeSJP("method-execution", AspectFactory2.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ranking.old.HomeRankPagerFragment$1", "android.view.View", "view", "", "void"), 46);
    }

    // Runs the original click handling once the aspect proceeds
    public static final void performSearchClick(HomeRankPagerSearchClickListener _HomeRankPagerSearchClickListener, View view, JoinPoint aspectJoinPoint) {
        _HomeRankPagerSearchClickListener.fragment.openSearch();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
