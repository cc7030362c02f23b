package app.core.shared.weave.click.closure;

import android.view.View;

import com.dalbera.android.widget.game.detail.GameDetailHeaderClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into GameDetailHeaderClickListener.onClickInternal.
 */
public class GameDetailHeaderClickClosure extends AroundClosure {

    public GameDetailHeaderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the array built in GameDetailHeaderClickListener.onClick: listener, view, join point.
        Object[] state = this.state;
        GameDetailHeaderClickListener.onClickInternal((GameDetailHeaderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
