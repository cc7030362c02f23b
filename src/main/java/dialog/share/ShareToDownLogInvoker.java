/*
 * AroundClosure the statistic aspect proceeds through. run passes the dialog and join point stored
 * by d0 to logSubscribe, which opens the pay screen.
 */
package dialog.share;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareToDownLogInvoker extends AroundClosure {
    public ShareToDownLogInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        DlgShareToDown.logSubscribe((DlgShareToDown) this.state[0],
                (JoinPoint) this.state[1]);
        return null;
    }
}
