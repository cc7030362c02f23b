/*
 * AroundClosure that calls DlgShareImage.saveImage when the permission aspect proceeds. It uses
 * the dialog, Runnable and join point that b0 stored in state, in that order.
 */
package dialog.share;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveImageInvoker extends AroundClosure {
    public SaveImageInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        DlgShareImage.saveImage((DlgShareImage) this.state[0],
                (Runnable) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
