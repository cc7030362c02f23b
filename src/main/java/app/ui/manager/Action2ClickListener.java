/*
 * Handles a tap on the collect row by passing it through ViewClickAspect's around advice, which
 * controls whether onClickWithAspect runs. The body calls D4, so an allowed click meets a second
 * check: D4 hands the collect action to CheckLoginAspect, which controls whether the user game
 * collect activity starts.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

public class Action2ClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        // Class-load set-up keeps joinPoint non-null for every later onClick.
        initJoinPoint();
    }

    public Action2ClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", Action2ClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$11", "android.view.View", "v", "", "void"), 244);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(Action2ClickListener action2ClickListener, View view, JoinPoint joinPoint) throws Throwable {
        action2ClickListener.fragment.D4();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            // The array order matches onClickWithAspect's parameters: listener, view, join point.
            aspect.aroundClick(new Action2ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, including checked ones raised through D4, is rethrown as is.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
