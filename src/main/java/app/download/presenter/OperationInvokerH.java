package app.download.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls ManagerPresenter.startGameDownActivity with state[0] as the presenter
 * and state[1] as the join point, then returns null.
 */
public class OperationInvokerH extends AroundClosure {

    public OperationInvokerH(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ManagerPresenter.startGameDownActivity(
                (ManagerPresenter) state[0],
                (JoinPoint) state[1]
        );
        return null;
    }
}
