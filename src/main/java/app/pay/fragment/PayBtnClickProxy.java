/*
 * Around-closure for the pay button. run unpacks the state from PayBtnClickListener.onClick
 * (listener, view, join point, in that order) into handleClick and lets its Throwable pass up
 * through the aspect.
 */
package app.pay.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayBtnClickProxy extends AroundClosure {

    public PayBtnClickProxy(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] array) throws Throwable {
        Object[] state = this.state;
        GooglePayFragment.PayBtnClickListener.handleClick(((GooglePayFragment.PayBtnClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
