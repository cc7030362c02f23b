package core.module.app.aspect.closure.search;

import com.dalbera.android.fragment.game.search.GameSearchFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the search button's statistic advice proceeds into: runs the body of
 * GameSearchFragment.onSearchClick. The state slots are the GameSearchFragment, the String
 * argument and the join point, in that order.
 */
public class SearchClickClosure extends AroundClosure {

    public SearchClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        GameSearchFragment.onSearchClickBody((GameSearchFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
