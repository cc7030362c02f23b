/*
 * Listener for the reply button on the comment detail screen, routed through ViewClickAspect as
 * AspectJ around advice. onClick makes a join point from staticPart, wraps listener, view and join
 * point in a ReplyClickInvoker and gives it to the aspect. If the aspect proceeds, handleClick
 * asks the fragment to show the reply box for the comment already selected.
 */
package app.fragment.game.comment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReplyClickListener implements View.OnClickListener {

    public final CommentInfoFragment fragment;

    public static JoinPoint.StaticPart staticPart;

    public ReplyClickListener(CommentInfoFragment fragment) {
        this.fragment = fragment;
    }

    // Describes onClick as the join point handed to the click aspect.
    public static void initStaticPart() {
        // This is called from the static block, so staticPart is in place before the first
        // onClick.
        Factory factory = new Factory("CommentInfoFragment.java", ReplyClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.comment.CommentInfoFragment$1", "android.view.View", "v", "", "void"), 80);
    }

    // Body of onClick, run through the click aspect.
    public static final void handleClick(ReplyClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.showReplyFragment();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.aroundViewClick(new ReplyClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged through the
            // undeclaring helper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }
}
