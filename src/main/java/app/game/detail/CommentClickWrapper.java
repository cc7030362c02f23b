package app.game.detail;

import android.view.View;

import app.game.detail.GameDetailPagerFragment.CommentClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the review button's click body (CommentClickListener.onReviewClick). The state holds
 * listener, view, join point, in that order.
 */
public class CommentClickWrapper extends AroundClosure {

    public CommentClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        CommentClickListener.onReviewClick((CommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
