/*
 * AroundClosure for ShareImageClickListener. run reads the listener, view and join point from
 * state and calls saveAndDismiss, so the save starts only when the click aspect proceeds.
 */
package dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareImageClickInvoker extends AroundClosure {
    public ShareImageClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        ShareImageClickListener.saveAndDismiss((ShareImageClickListener) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
