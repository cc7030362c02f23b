package app.ranking.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure ViewClickAspect proceeds into. Its state is listener, view, join point, as built in
 * SearchClickListener.onClick.
 */
public class SearchClickAction extends AroundClosure {

    public SearchClickAction(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        HomeRankPagerFragment.SearchClickListener.dispatchSearchClick((HomeRankPagerFragment.SearchClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
