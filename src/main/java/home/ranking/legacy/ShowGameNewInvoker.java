/*
 * Closure that lets the statistics aspect proceed into HomeRankingGamePagerFragment.showGameNew on
 * behalf of z4.
 */
package home.ranking.legacy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowGameNewInvoker extends AroundClosure {

    public ShowGameNewInvoker(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] objArr = this.state;
        // State holds the fragment then the join point, as z4 packs them; returns null.
        HomeRankingGamePagerFragment.showGameNew((HomeRankingGamePagerFragment) objArr[0], (JoinPoint) objArr[1]);
        return null;
    }
}
