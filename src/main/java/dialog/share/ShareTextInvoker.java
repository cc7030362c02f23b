/*
 * AroundClosure whose run reads the advice, the view and the join point from state, in that order,
 * and passes them to ShareTextClickAdvice.handleClick.
 */
package dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareTextInvoker extends AroundClosure {
    public ShareTextInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        ShareTextClickAdvice.handleClick((ShareTextClickAdvice) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
