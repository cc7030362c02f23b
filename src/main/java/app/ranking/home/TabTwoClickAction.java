/*
 * Closure given to the view-click aspect for the second tab. Running it casts listener, view and
 * join point from its state and calls dispatchTabTwoClick, selecting tab 1.
 */
package app.ranking.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabTwoClickAction extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeRankPagerFragment.TabTwoClickListener.dispatchTabTwoClick((HomeRankPagerFragment.TabTwoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public TabTwoClickAction(Object[] state) {
        super(state);
    }
}
