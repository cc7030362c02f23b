package core.module.app.aspect.closure.search;

import com.dalbera.android.fragment.game.search.GameSearchFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the hot word's statistic advice proceeds into: runs the body of
 * GameSearchFragment.onSearchHotKeywordClick. The state slots are the GameSearchFragment, the
 * String argument and the join point, in that order.
 */
public class HotKeywordClickClosure extends AroundClosure {

    public HotKeywordClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        GameSearchFragment.onSearchHotKeywordClickBody((GameSearchFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
