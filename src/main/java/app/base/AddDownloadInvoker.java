/*
 * Wraps the arguments of a permission-checked download call. When the permission aspect proceeds,
 * run unpacks them from state in the order context, bean, message, join point, and calls
 * addDownloadTracked.
 */
package app.base;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddDownloadInvoker extends AroundClosure {

    public AddDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        DownloadApplication.addDownloadTracked((Context) this.state[0],
                (DownloadFileBean) this.state[1], (String) this.state[2],
                (JoinPoint) this.state[3]);
        return null;
    }
}
