package core.module.app.aspect.closure.search;

import android.view.View;

import com.dalbera.android.fragment.game.search.HistoryClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the click aspect proceeds into: runs the body of HistoryClickListener.onClick. The
 * state slots are the HistoryClickListener, the View argument and the join point, in that order.
 */
public class HistoryClickClosure extends AroundClosure {

    public HistoryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        HistoryClickListener.onClickBody((HistoryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
