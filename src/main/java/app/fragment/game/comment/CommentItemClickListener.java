/*
 * Click listener for the header comment that routes each click through ViewClickAspect as AspectJ
 * around advice. onClick builds a join point from staticPart and wraps listener, view and join
 * point in an ItemClickInvoker. It passes that to the aspect, which may proceed into handleClick.
 * handleClick makes the bound comment the selected one and asks the fragment to show the reply
 * box.
 */
package app.fragment.game.comment;

import android.view.View;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart staticPart;

    public final CommentInfoFragment fragment;
    public final CommentItemBean bean;


    public CommentItemClickListener(CommentInfoFragment fragment, CommentItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    // Describes onClick as the join point handed to the click aspect.
    public static void initStaticPart() {
        // This runs once from the static block at class load, so staticPart is set before any
        // instance can receive a click.
        Factory factory = new Factory("CommentInfoFragment.java", CommentItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.comment.CommentInfoFragment$2", "android.view.View", "v", "", "void"), 132);
    }

    // Body of onClick, run through the click aspect.
    public static final void handleClick(CommentItemClickListener listener, View view, JoinPoint joinPoint) {
        // The selection must be set first because showReplyFragment reads selectedComment.
        CommentInfoFragment.setSelectedComment(listener.fragment, listener.bean);
        listener.fragment.showReplyFragment();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.aroundViewClick(new ItemClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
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
