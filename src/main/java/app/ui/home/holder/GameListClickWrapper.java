/*
 * Closure handed to ViewClickAspect for the game list title click; run casts its three state slots
 * back to listener, view and join point and calls onClickAction.
 */
package app.ui.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameListClickWrapper extends AroundClosure {
    public GameListClickWrapper(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        HorizontalGameListHolder.GameListClickListener.onClickAction((HorizontalGameListHolder.GameListClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
