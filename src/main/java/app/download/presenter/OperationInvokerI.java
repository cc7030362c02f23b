package app.download.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls ManagerPresenter.startUserGameCollectActivity with state[0] as the
 * presenter and state[1] as the join point, then returns null.
 */
public class OperationInvokerI extends AroundClosure {

    public OperationInvokerI(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ManagerPresenter.startUserGameCollectActivity(
                (ManagerPresenter) state[0],
                (JoinPoint) state[1]
        );
        return null;
    }
}
