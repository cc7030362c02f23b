/*
 * An AspectJ around-closure that carries the state saved by UserArchiveUploadPresenter.W1 and,
 * once the statistic aspect proceeds, forwards it to invokeUploadUse.
 */
package app.floating.archive.presenter;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadUseInvoker extends AroundClosure {
    public UploadUseInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] args1 = this.state;
        // The state layout is presenter, context, bean, join point. It must match the args array
        // built in W1, or the casts throw.
        UserArchiveUploadPresenter.invokeUploadUse((UserArchiveUploadPresenter)args1[0],(Context)args1[1],(ArchiveBean) args1[2],(JoinPoint)args1[3]);
        return null;
    }
}
