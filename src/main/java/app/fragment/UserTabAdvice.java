/*
 * Around-closure whose state holds a MainFragment and its JoinPoint. run ignores its arguments,
 * executes showUserFragmentBody on that state and returns null.
 */
package app.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserTabAdvice extends AroundClosure {
    public UserTabAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainFragment.showUserFragmentBody((MainFragment) state[0],(JoinPoint) state[1]);
        return null;
    }
}
