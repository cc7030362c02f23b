/*
 * AspectJ closure for D2. run ignores its arguments, calls
 * GameDownloadPresenter.startDownloadsInBackground with the presenter in state[0] and the join
 * point in state[1], then returns null.
 */
package app.download.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartDownloadsInvoker extends AroundClosure {

    public StartDownloadsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] realArgs) {
        GameDownloadPresenter.startDownloadsInBackground(
                (GameDownloadPresenter) state[0],
                (JoinPoint) state[1]
        );
        return null;
    }
}
