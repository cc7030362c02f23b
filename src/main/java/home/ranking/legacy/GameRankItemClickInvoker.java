/*
 * Closure that lets the statistics aspect run GameRankItemFragment's original item-click handling.
 */
package home.ranking.legacy;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GameRankItemClickInvoker extends AroundClosure {

    public GameRankItemClickInvoker(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] objArr = this.state;
        // The state array holds fragment, view, boxed position, data and join point, the order
        // onItemClick builds it in; run ignores its own argument and returns null.
        GameRankItemFragment.dispatchItemClick((GameRankItemFragment) objArr[0], (View) objArr[1], Conversions.intValue(objArr[2]), (GameInfoAndTagBean) objArr[3], (JoinPoint) objArr[4]);
        return null;
    }
}
