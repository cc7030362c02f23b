/*
 * Closure that runs the action button's click body. run reads the listener, view and join point
 * from the state array by position, in the order ActionClickListener.onClick packed them, and
 * passes them to onPrimaryAction.
 */
package app.game.detail;

import android.view.View;

import app.game.detail.GameDetailPagerFragment.ActionClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionClickWrapper extends AroundClosure {

    public ActionClickWrapper(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) throws NoSuchMethodException {
        Object[] state = this.state;
        ActionClickListener.onPrimaryAction((ActionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
