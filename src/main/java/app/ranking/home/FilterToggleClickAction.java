/*
 * Closure that the click aspect receives for the filter toggle. Running it unpacks listener, view
 * and join point from its state array and calls FilterToggleClickListener.dispatchFilterToggle.
 */
package app.ranking.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterToggleClickAction extends AroundClosure {

    public FilterToggleClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeRankPagerFragment.FilterToggleClickListener.dispatchFilterToggle((HomeRankPagerFragment.FilterToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
