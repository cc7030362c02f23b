/*
 * AspectJ closure that runs when the click aspect proceeds. It unpacks listener, view and join
 * point from its state array, calls CommentItemClickListener.handleClick and returns null.
 */
package app.fragment.game.comment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickInvoker extends AroundClosure {
    public ItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] arguments = this.state;
        CommentItemClickListener.handleClick((CommentItemClickListener) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
