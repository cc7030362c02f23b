/*
 * Routes a tap on the contact row through ViewClickAspect's around advice, which controls whether
 * onClickWithAspect runs; the body passes the fragment's host activity to ContactHelper.contactUs.
 * setupViews attaches it once per view set-up, unlike the rows that refreshUserInfo re-binds on
 * every call.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import settings.fragment.ContactHelper;

public class ContactClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        initJoinPoint();
    }

    public ContactClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", ContactClickListener.class);
        // Describes an execution of onClick taking one View named v and returning void; the static
        // part is shared by all instances.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$2", "android.view.View", "v", "", "void"), 89);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(ContactClickListener contactClickListener, View view, JoinPoint joinPoint) {
        ContactHelper.contactUs(ManagerFragment.getHostActivity(contactClickListener.fragment));
    }

    @Override
    public void onClick(View view) {
        try {
            // Each tap builds its own join point holding this listener as executing object and
            // target, plus the view.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            aspect.aroundClick(new ContactClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
