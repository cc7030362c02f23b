package plugin.msg.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentReplyClickListener implements View.OnClickListener {

    public final MsgCenterFragment fragment;

    public CommentReplyClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundViewClick(new CommentReplyClickCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static JoinPoint.StaticPart staticPart;

    public static void initJoinPoint() {
        Factory factory = new Factory("MsgCenterFragment.java", CommentReplyClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$3", "android.view.View", "v", "", "void"), 90);
    }

    public static final void invokeOnClick(CommentReplyClickListener commentReplyClickListener, View v, JoinPoint joinPoint) throws Throwable {
        UserCommentReplyListFragment.k5(MsgCenterFragment.getCommentReplyActivity(commentReplyClickListener.fragment));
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
