/*
 * An AspectJ around-closure that carries the state saved by UserArchiveUploadPresenter.c1 and,
 * once the statistic aspect proceeds, forwards it to invokeUploadDownload.
 */
package app.floating.archive.presenter;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadDownloadInvoker extends AroundClosure {
    public UploadDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] args1 = this.state;
        // The state layout is presenter, context, bean, join point. This matches the args array
        // built in c1, and any other order fails the casts.
        UserArchiveUploadPresenter.invokeUploadDownload((UserArchiveUploadPresenter)args1[0],(Context)args1[1],(ArchiveBean) args1[2],(JoinPoint)args1[3]);
        return null;
    }
}
