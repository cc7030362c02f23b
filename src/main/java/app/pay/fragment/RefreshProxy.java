/*
 * Around-closure for the statistic step. run takes the fragment and join point that t4 stored, in
 * that order, and calls postPayStatusUpdate.
 */
package app.pay.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RefreshProxy extends AroundClosure {

    public RefreshProxy(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] array) {
        Object[] state = this.state;
        GooglePayFragment.postPayStatusUpdate(((GooglePayFragment) state[0]), ((JoinPoint) state[1]));
        return null;
    }
}
