package app.ranking.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure ViewClickAspect proceeds into. Its state is listener, view, join point, as built in
 * TabTwoClickListener.onClick.
 */
public class TabTwoClickAction extends AroundClosure {

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        HomeRankPagerFragment.TabTwoClickListener.dispatchTabTwoClick((HomeRankPagerFragment.TabTwoClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }

    public TabTwoClickAction(Object[] objArr) {
        super(objArr);
    }
}
