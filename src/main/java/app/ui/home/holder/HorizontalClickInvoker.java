/*
 * AspectJ closure for the recommended-game card's click. run reads the listener, view and join
 * point from state slots 0 to 2 and calls that listener's onClickBody.
 */
package app.ui.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HorizontalClickInvoker extends AroundClosure {
    public HorizontalClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItemCardHorizontalItemHolder.ClickListener.onClickBody((HomeItemCardHorizontalItemHolder.ClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
