/*
 * Closure that lets the statistics aspect proceed into HomeRankingGamePagerFragment.showAppNew on
 * behalf of t4.
 */
package home.ranking.legacy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowAppNewInvoker extends AroundClosure {

    public ShowAppNewInvoker(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] objArr = this.state;
        // State holds the fragment then the join point, as t4 packs them; returns null.
        HomeRankingGamePagerFragment.showAppNew((HomeRankingGamePagerFragment) objArr[0], (JoinPoint) objArr[1]);
        return null;
    }
}
