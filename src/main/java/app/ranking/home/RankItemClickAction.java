package app.ranking.home;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that the statistics aspect proceeds into. Its state order must match the array built in
 * RankNewItemFragment.onItemClick.
 */
public class RankItemClickAction extends AroundClosure {

    public RankItemClickAction(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Slots are: fragment, view, boxed index, data, join point.
        Object[] objArr2 = this.state;
        RankNewItemFragment.dispatchItemClick((RankNewItemFragment) objArr2[0], (View) objArr2[1], Conversions.intValue(objArr2[2]), (GameInfoAndTagBean) objArr2[3], (JoinPoint) objArr2[4]);
        return null;
    }
}
