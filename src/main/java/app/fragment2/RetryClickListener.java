/*
 * Handles taps on the status message view of a BaseTitleFragment through the same AspectJ
 * join-point path as the other title listeners. A join-point description is built at class load,
 * guardedRun checks ViewClickAspect.isClickAllowed on the target's string form, and
 * interceptMethod does the work, with exceptions printed. The fragment's loadFailed flag picks the
 * action, so the flag has to match the message last shown.
 */
package app.fragment2;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RetryClickListener implements View.OnClickListener {
    public final BaseTitleFragment fragment;

    public RetryClickListener(BaseTitleFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TitleFragment.java", RetryClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1","onClick","com.dalbera.lib.fragment.TitleFragment$3","android.view.View","v","","void"),120);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        RetryClickListener.guardedRun(this, view, clickPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) clickPoint);
    }

    public static final void guardedRun(RetryClickListener fragment, View view, JoinPoint pointCut, ViewClickAspect aspect, ProceedingJoinPoint point) {
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                interceptMethod(fragment, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The static block assigns this once per class load, and every instance shares it.
     */
    public static JoinPoint.StaticPart joinPoint;

    public static final void interceptMethod(RetryClickListener fragment, View view, JoinPoint pointCut) {
        BaseTitleFragment titleFragment = fragment.fragment;
        // loadFailed is true only after the fragment's failure message, so a tap then reloads. A
        // tap after any message shown through showMessageWithIcon goes to onEmptyClick instead.
        if (titleFragment.loadFailed) {
            titleFragment.retry();
        } else {
            titleFragment.onEmptyClick();
        }
    }
}
