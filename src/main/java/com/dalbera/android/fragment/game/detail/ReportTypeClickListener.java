/*
 * Handles a tap on one report-type option in DetailReportFragment by sending it through
 * ViewClickAspect's around advice; onClickAdvice then selects that option. Each instance holds the
 * fragment, the option's bean and its index among the type row's children, all fixed at
 * construction. The static join point is built once when the class loads. Each click combines it
 * with this listener and the clicked view into a runtime join point.
 */
package com.dalbera.android.fragment.game.detail;

import android.view.View;

import com.dalbera.android.bean.game.DetailReportTypeBean;

import core.base.app.aop.click.closure.ReportTypeClickClosure;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReportTypeClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and set before any instance exists.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    public final DetailReportFragment fragment;
    public final DetailReportTypeBean bean;
    /**
     * Must equal this option's child index in the type row, because selection is found by that
     * index.
     */
    public final int position;

    public ReportTypeClickListener(DetailReportFragment fragment, DetailReportTypeBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    // Routes the click through the aspect's around advice, which calls onClickAdvice
    @Override
    public void onClick(View view) {
        try {
            // This listener serves as both the executing object and the target, and the clicked
            // view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect.aspectOf().aroundClick(new ReportTypeClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onClickAdvice(ReportTypeClickListener view, View view2, JoinPoint joinPoint) {
        // Selects by the stored bean and index and ignores the view that was clicked.
        view.fragment.setReportTypeSelect(view.bean, view.position);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DetailReportFragment.java", ReportTypeClickListener.class);
        // The signature names the report fragment's nested class and source file, so any advice
        // that inspects the join point sees those names rather than this class.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.DetailReportFragment$2", "android.view.View", "v", "", "void"), 69);
    }

    static {
        // Runs once at class load, so clickJoinPoint is set before the first click.
        initJoinPoints();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
