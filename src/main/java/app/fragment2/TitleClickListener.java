/*
 * Forwards taps on the toolbar title to the fragment's onTabReselect through the same AspectJ
 * join-point path as the other title listeners. The static block builds one join-point description
 * at class load. Each click wraps it with this listener and the view, guardedRun lets the click
 * through only when ViewClickAspect.isClickAllowed accepts the target's string form, and
 * interceptMethod makes the call, printing any exception.
 */
package app.fragment2;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TitleClickListener implements View.OnClickListener {
    public final BaseTitleFragment fragment;

    public TitleClickListener(BaseTitleFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TitleFragment.java", TitleClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1","onClick","com.dalbera.lib.fragment.TitleFragment$2","android.view.View","v","","void"),109);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        TitleClickListener.guardedRun(this, view, clickPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) clickPoint);
    }

    public static final void guardedRun(TitleClickListener fragment, View view, JoinPoint pointCut, ViewClickAspect aspect, ProceedingJoinPoint point) {
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                interceptMethod(fragment, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    public static final void interceptMethod(TitleClickListener fragment, View view, JoinPoint pointCut) {
        // Whichever onTabReselect the concrete fragment overrides runs here.
        fragment.fragment.onTabReselect();
    }
}
