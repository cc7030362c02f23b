package app.ui.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Login-checked closure of the collect action: state holds the fragment and the join point, in
 * the order D4 packs them.
 */
public class CollectClickClosure extends AroundClosure {

    public CollectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        ManagerFragment.onCollectClickBody((ManagerFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
