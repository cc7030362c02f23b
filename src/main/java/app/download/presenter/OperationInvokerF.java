package app.download.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls ManagerPresenter.startLoginActivity with state[0] as the presenter and
 * state[1] as the join point, then returns null.
 */
public class OperationInvokerF extends AroundClosure {

    public OperationInvokerF(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ManagerPresenter.startLoginActivity(
                (ManagerPresenter) state[0],
                (JoinPoint) state[1]
        );
        return null;
    }
}
