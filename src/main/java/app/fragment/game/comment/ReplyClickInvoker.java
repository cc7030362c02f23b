/*
 * AspectJ closure that runs when the click aspect proceeds. It unpacks listener, view and join
 * point from its state array, calls ReplyClickListener.handleClick and returns null.
 */
package app.fragment.game.comment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyClickInvoker extends AroundClosure {
    public ReplyClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] arguments = this.state;
        ReplyClickListener.handleClick((ReplyClickListener) arguments[0], (View) arguments[1], (JoinPoint) arguments[2]);
        return null;
    }
}
