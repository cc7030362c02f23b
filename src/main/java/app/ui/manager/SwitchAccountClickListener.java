package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.statistics.details.InvitationStatistics;

import com.dalbera.lib.app.LibApplication;

/**
 * Attached only after setSignedInVisible(true). Taps go through ViewClickAspect before the body
 * runs.
 */
public class SwitchAccountClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        initJoinPoint();
    }

    public SwitchAccountClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", SwitchAccountClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$4", "android.view.View", "v", "", "void"), 120);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(SwitchAccountClickListener switchAccountClickListener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        // The invite page's url (getInviteActivityUrl gives it) is opened, with an empty string as the
        // third argument. The statistics event is recorded only after the page call returns without
        // throwing.
        String token = LibApplication.instance.getInviteActivityUrl();
        LibApplication.instance.openWebPage(ManagerFragment.getHostActivity(switchAccountClickListener.fragment), token, "");
        InvitationStatistics.a();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            aspect.aroundClick(new SwitchAccountClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable leave onClick unwrapped. It never returns, so
     * the throw at the call site only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
