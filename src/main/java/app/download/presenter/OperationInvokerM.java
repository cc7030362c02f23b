package app.download.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls ManagerPresenter.startSettingsActivity with state[0] as the presenter
 * and state[1] as the join point, then returns null.
 */
public class OperationInvokerM extends AroundClosure {

    public OperationInvokerM(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ManagerPresenter.startSettingsActivity(
                (ManagerPresenter) state[0],
                (JoinPoint) state[1]
        );
        return null;
    }
}
