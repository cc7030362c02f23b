/*
 * Closure run by ViewClickAspect for the ad entry: run ignores its argument and calls onClickBody
 * with the listener, view and JoinPoint held at state indices 0, 1 and 2.
 */
package app.appupdate;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

import app.appupdate.RequestAppUpdateSucFragment.RequestUpdateClickListener;

public class RequestClickInvocation extends AroundClosure {

    public RequestClickInvocation(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        RequestUpdateClickListener.onClickBody((RequestUpdateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
