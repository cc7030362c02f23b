package plugin.msg.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemMsgClickListener implements View.OnClickListener {

    public final MsgCenterFragment fragment;

    public SystemMsgClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundViewClick(new SystemMsgClickCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static JoinPoint.StaticPart staticPart;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("MsgCenterFragment.java", SystemMsgClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$2", "android.view.View", "v", "", "void"), 84);
    }

    public static final void invokeOnClick(SystemMsgClickListener systemMsgClickListener, View v, JoinPoint joinPoint) {
        SystemMsgFragment.startSystemMsgFragment(MsgCenterFragment.getSystemMsgActivity(systemMsgClickListener.fragment));
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
