/*
 * Click listener for the home search field: onClick wraps an AspectJ join point in
 * SearchClickClosure and hands it to ViewClickAspect.aroundViewClick. The static startSearch then
 * opens game search through the HomeFragment that owns this listener. The static initializer sets
 * ajc$tjp_0 before the first click.
 */
package com.dalbera.android.fragment.main.home;

import android.view.View;

import core.kit.app.fragment.main.home.SearchClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 游戏搜索监听器
 */
public class SearchClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0;

    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the aspect via the closure
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The click is passed as a closure to ViewClickAspect.check. startSearch runs
            // only through that closure.
            aspect.aroundViewClick(new SearchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void startSearch(SearchClickListener listener, View view, JoinPoint joinPoint) {
        // The fragment comes from the listener, not from the view, so the listener must be built
        // with the HomeFragment that is meant to open search.
        listener.fragment.startGameSearchActivity();
    }

    public static void ajc$preClinit() {
        Factory to = new Factory("HomeFragment.java", SearchClickListener.class);
        // Join points from this listener report onClick of HomeFragment$1 with parameter view, not
        // the name of this class.
        ajc$tjp_0 = to.makeSJP("method-execution", to.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.home.HomeFragment$1", "android.view.View", "view", "", "void"), 70);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Rethrows any Throwable from the aspect unchanged, checked ones included; the declared return
     * value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
