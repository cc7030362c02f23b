/*
 * Turns a game id into notification ids and connects download state changes to a DownloadNotifier.
 * init creates the notifier, registers a download listener that forwards most state callbacks to
 * it, and reinitialises AppNotificationHelper with the given application. The two id bases keep
 * progress notices and result notices in separate ranges.
 */
package app.notification;

import android.app.Application;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.helper.DownloadManager;
import app.download.helper.DownloadStateListener;

public class DownloadNotifyController {
    /**
     * The game id is added to each base, so the two ranges stay apart while game ids are below the
     * 50,000,000 gap between the bases.
     */
    public static int downloadIdBase = 100000000;
    public static int gameIdBase = 150000000;
    public static volatile DownloadNotifyController instance;
    public DownloadNotifier notifier = null;

    public static DownloadNotifier getNotifier(DownloadNotifyController downloadNotifyController) {
        return downloadNotifyController.notifier;
    }

    public static int getDownloadIdBase() {
        return downloadIdBase;
    }

    public static DownloadNotifyController getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifyController.class) {
                if (instance == null) {
                    instance = new DownloadNotifyController();
                }
            }
        }
        return instance;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric gameId, and a sum past
     * Integer.MAX_VALUE wraps to a negative id. For example, "42" gives 100000042.
     */
    public static int toDownloadId(String gameId) {
        return downloadIdBase + Integer.parseInt(gameId);
    }

    public static int toGameNotifyId(String gameId) {
        return gameIdBase + Integer.parseInt(gameId);
    }

    /**
     * The notifier is created before the listener is registered, because every forwarding callback
     * dereferences it. Without init, a callback would find it null.
     */
    public void init(Application application) {
        this.notifier = new DownloadNotifier(application);
        registerDownloadListener();
        AppNotificationHelper.getInstance().init(application);
    }

    public void registerDownloadListener() {
        // Idle, wait and open events are ignored. The other five all go through
        // onDownloadStatusChanged, which branches on the bean's status rather than on which
        // callback fired.
        DownloadManager.getInstance().addListener(new DownloadStateListener() {
            @Override // app.download.helper.DownloadStateListener
            public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
                DownloadNotifyController.getNotifier(DownloadNotifyController.this).onDownloadStatusChanged(downloadFileBean);
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadEnd(DownloadFileBean downloadFileBean) {
                DownloadNotifyController.getNotifier(DownloadNotifyController.this).onDownloadStatusChanged(downloadFileBean);
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadFailed(DownloadFileBean downloadFileBean) {
                DownloadNotifyController.getNotifier(DownloadNotifyController.this).onDownloadStatusChanged(downloadFileBean);
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadIde(DownloadFileBean downloadFileBean) {
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadPaused(DownloadFileBean downloadFileBean) {
                DownloadNotifyController.getNotifier(DownloadNotifyController.this).onDownloadStatusChanged(downloadFileBean);
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadProgress(DownloadFileBean downloadFileBean) {
                DownloadNotifyController.getNotifier(DownloadNotifyController.this).onDownloadStatusChanged(downloadFileBean);
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadStart(DownloadFileBean downloadFileBean) {
                DownloadNotifyController.getNotifier(DownloadNotifyController.this).onDownloadStatusChanged(downloadFileBean);
                // Clears the previous result notice, which is posted under the game id range.
                AppNotificationHelper.getInstance().cancelNotification(DownloadNotifyController.toGameNotifyId(downloadFileBean.gameId));
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadWait(DownloadFileBean downloadFileBean) {
            }

            @Override // app.download.helper.DownloadStateListener
            public void onDownloadOpen(DownloadFileBean downloadFileBean) {
            }
        });
    }
}
