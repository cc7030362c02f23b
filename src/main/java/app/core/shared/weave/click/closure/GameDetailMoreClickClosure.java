package app.core.shared.weave.click.closure;

import android.view.View;

import com.dalbera.android.widget.game.detail.GameDetailMoreViewClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into GameDetailMoreViewClickListener.onClickInternal.
 */
public class GameDetailMoreClickClosure extends AroundClosure {

    public GameDetailMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the array built in GameDetailMoreViewClickListener.onClick: listener, view, join point.
        Object[] state = this.state;
        GameDetailMoreViewClickListener.onClickInternal((GameDetailMoreViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
