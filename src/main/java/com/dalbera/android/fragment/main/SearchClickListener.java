/*
 * Handles taps on the home toolbar's search field. onClick builds an AspectJ join point from the
 * static part created in the class initializer, wraps its arguments in a closure and passes that
 * to ViewClickAspect.aroundClick. openSearch asks the HomeFragment's presenter to start a search.
 */
package com.dalbera.android.fragment.main;

import android.view.View;

import core.kit.lib.ajc.search.SearchClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchClickListener implements View.OnClickListener {

    /**
     * Used only by openSearch to reach the fragment's presenter.
     */
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static final void openSearch(SearchClickListener listener,
                                        View view, JoinPoint joinPoint) throws Throwable {
        // The view and join point are ignored; only the fragment's presenter is used.
        listener.fragment.mIPresenterImp.startSearch();
    }

    @Override
    public void onClick(View v) {
        try {
            // Hands the click to the aspect, which runs openSearch through the closure
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new SearchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable from aroundClick leave onClick unchanged; sneakyThrow always
            // throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned once by the static initializer, before any click can reach onClick.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // Describes the execution of an onClick(View) method returning void, which the aspect sees
        // through the join point.
        Factory factory = new Factory("HomeFragment.java", SearchClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.dalbera.android.fragment.main.HomeFragment$1",
                        "android.view.View",
                        "view",
                        "", "void"),
                52);
    }
}
