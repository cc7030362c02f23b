/*
 * Closure that lets the click aspect run the ranking search bar's original click handling.
 */
package home.ranking.legacy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeRankPagerClickInvoker extends AroundClosure {

    public HomeRankPagerClickInvoker(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] objArr = this.state;
        // State holds the listener, the clicked view and the join point, in the order onClick
        // packs them; run returns null.
        HomeRankPagerSearchClickListener.performSearchClick((HomeRankPagerSearchClickListener) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
