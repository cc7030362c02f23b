/*
 * Closure that lets the statistics aspect proceed into HomeRankingGamePagerFragment.showAppHot on
 * behalf of r4.
 */
package home.ranking.legacy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowAppHotInvoker extends AroundClosure {

    public ShowAppHotInvoker(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] objArr = this.state;
        // State holds the fragment then the join point, as r4 packs them; returns null.
        HomeRankingGamePagerFragment.showAppHot((HomeRankingGamePagerFragment) objArr[0], (JoinPoint) objArr[1]);
        return null;
    }
}
