package plugin.msg.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PraiseRecClickListener implements View.OnClickListener {

    public final MsgCenterFragment fragment;

    public PraiseRecClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundViewClick(new PraiseRecClickCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static JoinPoint.StaticPart staticPart;

    public static void initJoinPoint() {
        Factory factory = new Factory("MsgCenterFragment.java", PraiseRecClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$4", "android.view.View", "v", "", "void"), 96);
    }

    public static final void invokeOnClick(PraiseRecClickListener praiseRecClickListener, View v, JoinPoint joinPoint) throws Throwable {
        UserPraiseRecListFragment.k5(MsgCenterFragment.getPraiseRecActivity(praiseRecClickListener.fragment));
    }

    static {
        initJoinPoint();
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
