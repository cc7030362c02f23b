/*
 * Background task that starts each download in a GameDownloadPresenter's downloading list that
 * DownloadManager does not report as running. It does this by tapping that entry's download button
 * through DownloadHelper with the presenter's activity. StartDownloadsInvoker posts it once D2's
 * permission check lets it proceed.
 */
package app.download.presenter;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.helper.DownloadHelper;
import app.download.helper.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadStartTask implements Runnable {

    public final GameDownloadPresenter presenter;

    public DownloadStartTask(
            GameDownloadPresenter presenter
    ) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Walks a copy of the presenter's downloading list, so changes to it while the loop runs
        // do not break the loop.
        for (DownloadFileBean downloadFileBean : new ArrayList<>((List<DownloadFileBean>) GameDownloadPresenter.getDownloadingList(presenter))) {
            // Running entries are skipped here. restartWaitingDownloads is the counterpart that
            // acts only on them.
            if (DownloadManager.getInstance().isDownloading(downloadFileBean.url)) {
                continue;
            }
            DownloadHelper.getInstance().onDownloadButtonClick(
                    GameDownloadPresenter.getActivityForStart(presenter),
                    downloadFileBean,
                    null,
                    null
            );
        }
    }
}
