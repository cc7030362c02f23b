/*
 * Routes a tap on the member center row through ViewClickAspect, whose around advice controls
 * whether onClickWithAspect runs. The body makes the presenter run startGooglePayActivity, the
 * same call onPremiumClick makes for signed-in users, and then records a MyStatistics event. No
 * sign-in test is made on this path.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.statistics.details.MyStatistics;

public class LogoutClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        // Class-load set-up, so joinPoint is ready for the first tap.
        initJoinPoint();
    }

    public LogoutClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", LogoutClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$3", "android.view.View", "v", "", "void"), 96);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(LogoutClickListener logoutClickListener, View view, JoinPoint joinPoint) throws Throwable {
        // The statistics call comes after the start call, so it is recorded only when that call
        // returns without throwing.
        ManagerFragment.getPresenter(logoutClickListener.fragment).startGooglePayActivity();
        MyStatistics.a();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            aspect.aroundClick(new LogoutClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Exceptions from either call in the body pass through unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
