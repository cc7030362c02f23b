package app.ui.download;

import com.dalbera.android.network.download.DownloadFileBean;

import app.presenter.PagedListPresenter;

/**
 * The downloads tab: the rows of the downloads in progress and the finished ones, each section
 * under a header row (a bean whose url is its view type).
 */
public interface GameDownloadView extends PagedListPresenter<DownloadFileBean> {

    /**
     * A download paused or failed: the header of the downloads in progress shows it.
     */
    void onDownloadPaused(DownloadFileBean header);

    /**
     * The rows whose url is the type (a header) show their state again.
     */
    void showType(String type);
}
