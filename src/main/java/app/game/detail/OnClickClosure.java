package app.game.detail;

import android.view.View;

import app.game.detail.GameDetailPagerFragment.BackClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] args) {
        super(args);
    }

    // Runs the original click body with the listener, view and join point kept in state.
    @Override
    public Object run(Object[] args) {
        // State holds the listener, the view and the join point in that order. The click body
        // returns nothing, so null is returned.
        Object[] state = this.state;
        BackClickListener.onBackClick((BackClickListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
