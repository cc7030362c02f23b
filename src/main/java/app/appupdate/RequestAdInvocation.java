/*
 * Closure for the ad join point: run ignores its argument and passes state[0] (the fragment) and
 * state[1] (its JoinPoint) to showAdBody.
 */
package app.appupdate;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class RequestAdInvocation extends AroundClosure {

    public RequestAdInvocation(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        RequestAppUpdateSucFragment.showAdBody((RequestAppUpdateSucFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
