/*
 * Around-closure whose state holds a MainFragment and its JoinPoint. run ignores its arguments,
 * executes showGameDiscoverFragmentBody on that state and returns null.
 */
package app.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverTabAdvice extends AroundClosure {
    public DiscoverTabAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainFragment.showGameDiscoverFragmentBody((MainFragment) state[0],(JoinPoint) state[1]);
        return null;
    }
}
