package app.download.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls ManagerPresenter.gotoTocaTool with state[0] as the presenter and
 * state[1] as the join point. NoSuchMethodException passes through.
 */
public class OperationInvokerJ extends AroundClosure {

    public OperationInvokerJ(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) throws NoSuchMethodException {
        ManagerPresenter.gotoTocaTool(
                (ManagerPresenter) state[0],
                (JoinPoint) state[1]
        );
        return null;
    }
}
