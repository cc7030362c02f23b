/*
 * Around-closure that, once the click aspect proceeds, calls ArrowIconClickListener.handleClick
 * with the listener, view and join point stored at construction, in that index order.
 */
package ui.widget.icon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArrowIconClickClosure extends AroundClosure {

    public ArrowIconClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ArrowIconClickListener.handleClick((ArrowIconClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
