/*
 * Closure for the request-mods click. run takes the listener, view and join point from state by
 * position, matching how RequestModsClickListener.onClick built the array, and calls
 * onRequestModsClick.
 */
package app.game.detail;

import android.view.View;

import app.game.detail.GameDetailPagerFragment.RequestModsClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestModsClickWrapper extends AroundClosure {

    public RequestModsClickWrapper(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        RequestModsClickListener.onRequestModsClick((RequestModsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
