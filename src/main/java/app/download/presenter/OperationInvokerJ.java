package app.download.presenter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure. It calls gotoTocaTool on state[0], the presenter; ManagerPresenter is not
 * woven, so the method holds its own body and the join point in state[1] is not passed. It lets
 * NoSuchMethodException pass through.
 */
public class OperationInvokerJ extends AroundClosure {

    public OperationInvokerJ(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) throws NoSuchMethodException {
        ((ManagerPresenter) state[0]).gotoTocaTool();
        return null;
    }
}
