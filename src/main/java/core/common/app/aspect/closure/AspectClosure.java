package core.common.app.aspect.closure;

import com.dalbera.android.fragment.manager.GameAppUpdateFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure of GameAppUpdateFragment.addDownAll: state holds the fragment and the join point, in
 * the order addDownAll packs them.
 */
public class AspectClosure extends AroundClosure {

    public AspectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        GameAppUpdateFragment.addDownAll_aroundBody0((GameAppUpdateFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
