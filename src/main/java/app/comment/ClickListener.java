/*
 * Click listener for the comment-options dialog's action view; it routes each click through
 * ViewClickAspect before acting. onClick builds a join point from the static part created in the
 * static initializer. It then hands a PopCommentMoreInvoker closure to aroundViewClick. When the
 * closure runs, aroundOnClick dismisses the dialog and reports action 0 to its callback.
 */
package app.comment;

import android.view.View;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart instance;
    public final PopCommentMore popCommentMore;


    public ClickListener(PopCommentMore popCommentMore) {
        this.popCommentMore = popCommentMore;
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                    instance, this, this, v);
            // The order of the state array (listener, view, join point) must match the casts in
            // PopCommentMoreInvoker.run.
            ViewClickAspect.getInstance().aroundViewClick(new PopCommentMoreInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    public static final void aroundOnClick(ClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.popCommentMore.dismiss();
        // The callback is optional. When none is set, the click only dismisses the dialog.
        if (clickListener.popCommentMore.callback != null) {
            clickListener.popCommentMore.callback.onItemAction(view, 0, 0);
        }
    }


    public static void initPointcut() {
        Factory factory = new Factory("PopCommentMore.java", ClickListener.class);
        instance = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.comment.PopCommentMore$1", "android.view.View", "v", "", "void"),
                20
        );
    }

    static {
        // Runs once at class load, so instance is set before the first onClick builds a join
        // point.
        initPointcut();
    }

    /**
     * 不经声明地重新抛出异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable is thrown as is.
        // The method never returns normally.
        throw (T) thrown;
    }
}
