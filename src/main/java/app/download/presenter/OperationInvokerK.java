package app.download.presenter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls startGooglePayActivity on state[0], the presenter; ManagerPresenter is
 * not woven, so the method holds its own body and the join point in state[1] is not passed. It
 * then returns null.
 */
public class OperationInvokerK extends AroundClosure {

    public OperationInvokerK(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ((ManagerPresenter) state[0]).startGooglePayActivity();
        return null;
    }
}
