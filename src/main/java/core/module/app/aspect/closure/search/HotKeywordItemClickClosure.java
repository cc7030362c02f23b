package core.module.app.aspect.closure.search;

import android.view.View;

import com.dalbera.android.fragment.game.search.HotKeywordClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the click aspect proceeds into: runs the body of HotKeywordClickListener.onClick.
 * The state slots are the HotKeywordClickListener, the View argument and the join point, in that
 * order.
 */
public class HotKeywordItemClickClosure extends AroundClosure {

    public HotKeywordItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        HotKeywordClickListener.onClickBody((HotKeywordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
