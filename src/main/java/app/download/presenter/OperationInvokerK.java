package app.download.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls ManagerPresenter.startGooglePayActivity with state[0] as the presenter
 * and state[1] as the join point, then returns null.
 */
public class OperationInvokerK extends AroundClosure {

    public OperationInvokerK(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ManagerPresenter.startGooglePayActivity(
                (ManagerPresenter) state[0],
                (JoinPoint) state[1]
        );
        return null;
    }
}
