/*
 * An AspectJ around-closure for UserArchiveUploadPresenter.L0 that forwards its saved state to
 * uploadArchives once the statistic aspect proceeds.
 */
package app.floating.archive.presenter;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadInvoker extends AroundClosure {
    public UploadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] args1 = this.state ;
        // This state has three entries and no bean: presenter, context, join point, matching the
        // array built in L0.
        UserArchiveUploadPresenter.uploadArchives((UserArchiveUploadPresenter)args1[0],(Context) args1[1],(JoinPoint)args1[2]);
        return null;
    }


}
