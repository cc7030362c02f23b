/*
 * Around-closure that ClickListener hands to ViewClickAspect. run unpacks the stored listener,
 * view and join point, calls ClickListener.aroundOnClick and returns null.
 */
package app.comment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopCommentMoreInvoker extends AroundClosure {
    public PopCommentMoreInvoker(Object[] viewClickParams) {
        super(viewClickParams);
    }

    @Override
    public Object run(Object[] viewClickParams) {
        ClickListener.aroundOnClick((ClickListener) super.state[0], (View) super.state[1], (JoinPoint) super.state[2]);
        return null;
    }
}
