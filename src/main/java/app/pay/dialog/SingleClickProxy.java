/*
 * Around-closure for GooglePaySingleDialog's button. run unpacks the state array built in onClick
 * (listener, view, join point, in that order) into handleClick and returns null.
 */
package app.pay.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SingleClickProxy extends AroundClosure {

    public SingleClickProxy(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GooglePaySingleDialog.ClickListener.handleClick(((GooglePaySingleDialog.ClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
