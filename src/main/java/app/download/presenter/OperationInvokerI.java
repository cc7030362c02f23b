package app.download.presenter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls startUserGameCollectActivity on state[0], the presenter;
 * ManagerPresenter is not woven, so the method holds its own body and the join point in state[1]
 * is not passed. It then returns null.
 */
public class OperationInvokerI extends AroundClosure {

    public OperationInvokerI(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ((ManagerPresenter) state[0]).startUserGameCollectActivity();
        return null;
    }
}
