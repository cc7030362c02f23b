/*
 * Closure handed to the statistics aspect for a ranking list item click. Running it unpacks
 * fragment, view, boxed position (unboxed through Conversions.intValue), item and join point, then
 * calls RankNewItemFragment.dispatchItemClick.
 */
package app.ranking.home;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RankItemClickAction extends AroundClosure {

    public RankItemClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RankNewItemFragment.dispatchItemClick((RankNewItemFragment) state[0], (View) state[1], Conversions.intValue(state[2]), (GameInfoAndTagBean) state[3], (JoinPoint) state[4]);
        return null;
    }
}
