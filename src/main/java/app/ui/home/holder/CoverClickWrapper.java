/*
 * Around-advice closure for the horizontal cover title click: run unpacks the listener, clicked
 * view and join point, in that order, and calls the listener's static onClickAction.
 */
package app.ui.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoverClickWrapper extends AroundClosure {
    public CoverClickWrapper(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) throws Throwable {
        Object[] state = this.state;
        HorizontalCoverHolder.HorizontalCoverClickListener.onClickAction((HorizontalCoverHolder.HorizontalCoverClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
