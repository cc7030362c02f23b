package app.ranking.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure ViewClickAspect proceeds into. Its state is listener, view, join point, as built in
 * TabOneClickListener.onClick.
 */
public class TabOneClickAction extends AroundClosure {

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        HomeRankPagerFragment.TabOneClickListener.dispatchTabOneClick((HomeRankPagerFragment.TabOneClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }

    public TabOneClickAction(Object[] objArr) {
        super(objArr);
    }
}
