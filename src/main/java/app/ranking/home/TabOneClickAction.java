/*
 * Closure given to the view-click aspect for the first tab. Running it casts listener, view and
 * join point from its state and calls dispatchTabOneClick, selecting tab 0.
 */
package app.ranking.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabOneClickAction extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeRankPagerFragment.TabOneClickListener.dispatchTabOneClick((HomeRankPagerFragment.TabOneClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public TabOneClickAction(Object[] state) {
        super(state);
    }
}
