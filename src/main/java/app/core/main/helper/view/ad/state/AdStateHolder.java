package app.core.main.helper.view.ad.state;

import android.app.Activity;

import com.dalbera.android.network.download.DownloadFileBean;

import java.lang.ref.WeakReference;

/**
 * Holds the state an ad needs while it runs: the activity in front (attached when it resumes,
 * detached when it is destroyed) and the download that an APK_DOWN ad stands in front of.
 */
public class AdStateHolder {

    private static volatile AdStateHolder instance;

    private WeakReference<Activity> activityRef;

    private DownloadFileBean downloadBean;

    public static AdStateHolder getInstance() {
        if (instance == null) {
            synchronized (AdStateHolder.class) {
                if (instance == null) {
                    instance = new AdStateHolder();
                }
            }
        }
        return instance;
    }

    public synchronized void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Forgets the activity only when it is the one attached.
     */
    public synchronized void detach(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
        }
    }

    /**
     * The attached activity, or null when none is in front.
     */
    public synchronized Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public synchronized void setDownloadBean(DownloadFileBean bean) {
        downloadBean = bean;
    }

    public synchronized DownloadFileBean getDownloadBean() {
        return downloadBean;
    }
}
