/*
 * Handles clicks on the clear button of an AppChoiceListFragment by emptying its search input, but
 * only when a click check allows it. The static block builds one join-point static part for the
 * class; each click makes a join point with this listener as target and passes it to
 * clearWithCheck. That asks ViewClickAspect.isClickAllowed with the target's string form, and only
 * then clears; exceptions from clearing are printed and ignored.
 */
package app.fragment3;

import org.aspectj.lang.ProceedingJoinPoint;
import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 清除input输入
 */
public class ClearInputClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    public final AppChoiceListFragment fragment;

    public ClearInputClickListener(AppChoiceListFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AppChoiceListFragment.java", ClearInputClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.settings.AppChoiceListFragment$3", "android.view.View", "v", "", "void"), 77);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        clearWithCheck(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void clearWithCheck(ClearInputClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proJoinPoint) {
        // The target is this listener, so the key is its toString and the check is made per
        // listener instance.
        String key = proJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(key)) {
            try {
                clearInputText(listener, v, proJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void clearInputText(ClearInputClickListener listener, View v, JoinPoint joinPoint) {
        // Clearing fires the fragment's text watcher, which hides the clear button and schedules a
        // search with an empty key.
        AppChoiceListFragment.bindingOf(listener.fragment).input.getText().clear();
    }
}
