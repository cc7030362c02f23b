package app.download.presenter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls startSettingsActivity on state[0], the presenter; ManagerPresenter is
 * not woven, so the method holds its own body and the join point in state[1] is not passed. It
 * then returns null.
 */
public class OperationInvokerM extends AroundClosure {

    public OperationInvokerM(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ((ManagerPresenter) state[0]).startSettingsActivity();
        return null;
    }
}
