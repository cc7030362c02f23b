package app.ui.home.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the click aspect runs for a tap on one icon button of HomeItem4BtnHolder. Its state
 * holds the listener, view and join point in the order ClickListener.onClick stores them.
 */
public class HomeItem4BtnClickInvoker extends AroundClosure {
    public HomeItem4BtnClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        HomeItem4BtnHolder.ClickListener.onClickBody((HomeItem4BtnHolder.ClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
