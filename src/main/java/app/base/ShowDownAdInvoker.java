/*
 * Carries a download bean, an after-ad Runnable and their join point. When the ad aspect proceeds,
 * run passes them to runAfterAd, which runs the Runnable.
 */
package app.base;

import com.dalbera.android.network.download.DownloadFileBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowDownAdInvoker extends AroundClosure {

    public ShowDownAdInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DownloadApplication.runAfterAd((DownloadFileBean) this.state[0],
                (Runnable) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
