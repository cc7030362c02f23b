/*
 * Around-closure for PayCheckDialog's button. run unpacks the state built in onClick (listener,
 * view, join point, in that order) into handleClick and ignores its own args.
 */
package app.pay.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayCheckClickProxy extends AroundClosure {

    public PayCheckClickProxy(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PayCheckDialog.ClickListener.handleClick(((PayCheckDialog.ClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
