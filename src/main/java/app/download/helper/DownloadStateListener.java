package app.download.helper;

import com.dalbera.android.network.download.DownloadFileBean;

/**
 * 下载状态监听事件
 */
public interface DownloadStateListener {
    /**
     * @param bean the download entity
     */
    void onDownloadStart(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadPaused(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadCanceled(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadEnd(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadFailed(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadProgress(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadWait(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadOpen(DownloadFileBean bean);

    /**
     * @param bean the download entity
     */
    void onDownloadIde(DownloadFileBean bean);
}
