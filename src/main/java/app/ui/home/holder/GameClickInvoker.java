/*
 * AspectJ closure for a Card8 game-slot click. run reads the GameClickListener, view and join
 * point from state slots 0 to 2, as onClick packed them, and calls its onClickBody.
 */
package app.ui.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GameClickInvoker extends AroundClosure {
    public GameClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItemCard8GameInfoHolder.GameClickListener.onClickBody((HomeItemCard8GameInfoHolder.GameClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
