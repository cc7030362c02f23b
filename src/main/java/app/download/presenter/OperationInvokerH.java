package app.download.presenter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls startGameDownActivity on state[0], the presenter; ManagerPresenter is
 * not woven, so the method holds its own body and the join point in state[1] is not passed. It
 * then returns null.
 */
public class OperationInvokerH extends AroundClosure {

    public OperationInvokerH(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        ((ManagerPresenter) state[0]).startGameDownActivity();
        return null;
    }
}
