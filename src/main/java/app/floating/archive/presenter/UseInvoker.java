/*
 * An AspectJ around-closure that carries the state saved by UserArchiveDownPresenter.W1 and, once
 * the statistic aspect proceeds, hands that state to invokeUse.
 */
package app.floating.archive.presenter;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UseInvoker extends AroundClosure {
    public UseInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] args1 = this.state;
        // The state layout is presenter, context, bean, join point, as in W1's args array. A
        // different order makes these casts throw.
        UserArchiveDownPresenter.invokeUse((UserArchiveDownPresenter)args1[0],(Context)args1[1],(ArchiveBean) args1[2],(JoinPoint)args1[3]);
        return null;
    }
}
