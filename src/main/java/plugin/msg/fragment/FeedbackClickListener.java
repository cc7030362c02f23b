package plugin.msg.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.fcm.testpage.MsgTestFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedbackClickListener implements View.OnClickListener {

    public final MsgCenterFragment fragment;

    public FeedbackClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundViewClick(new FeedbackClickCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static JoinPoint.StaticPart staticPart;

    public static void initJoinPoint() {
        Factory factory = new Factory("MsgCenterFragment.java", FeedbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$5", "android.view.View", "v", "", "void"), 104);
    }

    public static final void invokeOnClick(FeedbackClickListener feedbackClickListener, View v, JoinPoint joinPoint) {
        MsgTestFragment.openPage(MsgCenterFragment.getFeedbackActivity(feedbackClickListener.fragment));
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
