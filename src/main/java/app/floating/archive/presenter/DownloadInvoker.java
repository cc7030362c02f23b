/*
 * An AspectJ around-closure that carries the state saved by UserArchiveDownPresenter.c1 and, once
 * the statistic aspect proceeds, forwards it to invokeDownload.
 */
package app.floating.archive.presenter;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadInvoker extends AroundClosure {
    public DownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] args1 = this.state;
        // The args parameter is ignored. The state array must hold the presenter, context, bean
        // and join point in that order, or these casts throw ClassCastException.
        UserArchiveDownPresenter.invokeDownload((UserArchiveDownPresenter)args1[0],(Context)args1[1],(ArchiveBean) args1[2],(JoinPoint)args1[3]);
        return null;
    }
}
