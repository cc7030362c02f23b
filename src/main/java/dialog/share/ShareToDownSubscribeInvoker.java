/*
 * AroundClosure for the ad-free button click. run reads the listener, view and join point from
 * state and calls dismissAndSubscribe, letting any Throwable from it propagate.
 */
package dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareToDownSubscribeInvoker extends AroundClosure {
    public ShareToDownSubscribeInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        ShareToDownSubscribeListener.dismissAndSubscribe((ShareToDownSubscribeListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
