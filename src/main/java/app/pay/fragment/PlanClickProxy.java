/*
 * Around-closure for a plan slot click. run unpacks the listener, view and join point stored by
 * PlanSelectListener.onClick, in that order, into handlePlanSelect.
 */
package app.pay.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlanClickProxy extends AroundClosure {

    public PlanClickProxy(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] array) {
        Object[] state = this.state;
        GooglePayFragment.PlanSelectListener.handlePlanSelect(((GooglePayFragment.PlanSelectListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
