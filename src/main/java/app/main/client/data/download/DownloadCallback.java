/*
 * Gives every DownloadStateListener event an empty body, so a listener can be written as a
 * subclass that overrides only the events it needs. All nine handlers return without reading or
 * changing the bean.
 */
package app.main.client.data.download;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.helper.DownloadStateListener;

/**
 * DownloadStateListener that ignores every event; a caller overrides the ones it follows.
 */
public class DownloadCallback implements DownloadStateListener {

    /**
     * A subclass need not call super from any override, since each of these bodies does nothing.
     */
    @Override
    public void onDownloadStart(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadPaused(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadEnd(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadWait(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadOpen(DownloadFileBean bean) {
    }

    @Override
    public void onDownloadIde(DownloadFileBean bean) {
    }
}
