/*
 * Closure given to the view-click aspect for the search bar. Running it casts listener, view and
 * join point from its state array and calls dispatchSearchClick.
 */
package app.ranking.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickAction extends AroundClosure {

    public SearchClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeRankPagerFragment.SearchClickListener.dispatchSearchClick((HomeRankPagerFragment.SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
