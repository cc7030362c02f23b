/*
 * AroundClosure whose run reads the advice, the view and the join point from state, in that order,
 * and passes them to ShareLinkClickAdvice.handleClick.
 */
package dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareLinkInvoker extends AroundClosure {
    public ShareLinkInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        ShareLinkClickAdvice.handleClick((ShareLinkClickAdvice) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
