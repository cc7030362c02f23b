/*
 * Routes a tap on the tools row through ViewClickAspect's around advice before onClickWithAspect
 * may run. The body calls openTools, which forwards to the presenter's gotoTocaTool. The row
 * itself is visible only while the config reports an archive, as onConfigUpdated sets it.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

public class Action3ClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        initJoinPoint();
    }

    public Action3ClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", Action3ClickListener.class);
        // The static part describes an execution of onClick taking one View named v and returning
        // void, shared by every instance.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$12", "android.view.View", "v", "", "void"), 250);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(Action3ClickListener action3ClickListener, View view, JoinPoint joinPoint) throws Throwable {
        action3ClickListener.fragment.openTools();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            aspect.aroundClick(new Action3ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only lets the compiler treat this branch as
            // ending.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
