/*
 * Badge that shows the current download count from DownloadManager. It registers itself as a
 * listener when built and unregisters in onRelease. Every download state callback except
 * onDownloadOpen re-reads the count and redraws, ignoring which file changed.
 */
package app.drawable.holder;

import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.helper.DownloadManager;
import app.download.helper.DownloadStateListener;
import ui.badge.BadgeView;

public class DownloadHolder extends BadgeView implements DownloadStateListener {

    public DownloadHolder(View targetView) {
        super(targetView);
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public void onRelease() {
        // Undoes the listener registration made in the constructor.
        DownloadManager.getInstance().removeListener(this);
    }

    @Override
    public void onDownloadOpen(DownloadFileBean fileBean) {

    }

    /**
     * Shared handler: the other state callbacks delegate here, so changing it changes the badge
     * for all of them. content is always re-read from the manager and never taken from fileBean.
     */
    @Override
    public void onDownloadCanceled(DownloadFileBean fileBean) {
        this.content = DownloadManager.getInstance().getCount();
        invalidateView();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadIde(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadStart(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadWait(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }
}
