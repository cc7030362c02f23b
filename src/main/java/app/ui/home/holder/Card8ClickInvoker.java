/*
 * AspectJ closure for the Card8 title click. run reads the listener, view and join point from
 * state slots 0, 1 and 2, in the order onClick stored them, and calls that listener's onClickBody.
 */
package app.ui.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Card8ClickInvoker extends AroundClosure {
    public Card8ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItemCard8GameInfoHolder.ClickListener.onClickBody((HomeItemCard8GameInfoHolder.ClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
