/*
 * AroundClosure for the watch-ad button click. run reads the listener, view and join point from
 * state and calls onWatchAdClick, passing on its NoSuchMethodException.
 */
package dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareToDownWatchAdInvoker extends AroundClosure {
    public ShareToDownWatchAdInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) throws NoSuchMethodException {
        ShareToDownWatchAdListener.onWatchAdClick((ShareToDownWatchAdListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
