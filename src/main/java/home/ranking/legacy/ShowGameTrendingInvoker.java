/*
 * Closure that lets the statistics aspect proceed into
 * HomeRankingGamePagerFragment.showGameTrending on behalf of B4.
 */
package home.ranking.legacy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowGameTrendingInvoker extends AroundClosure {

    public ShowGameTrendingInvoker(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] objArr = this.state;
        // State holds the fragment then the join point, as B4 packs them; returns null.
        HomeRankingGamePagerFragment.showGameTrending((HomeRankingGamePagerFragment) objArr[0], (JoinPoint) objArr[1]);
        return null;
    }
}
