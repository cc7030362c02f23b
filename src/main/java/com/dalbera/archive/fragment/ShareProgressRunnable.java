/*
 * Carries one upload progress report and forwards it to the upload dialog, unless the share was
 * cancelled.
 */
package com.dalbera.archive.fragment;

public class ShareProgressRunnable implements Runnable {
    public final ShareUploadCallback uploadCallback;
    public final float progress;
    public final float total;

    public ShareProgressRunnable(ShareUploadCallback uploadCallback, float progress, float total) {
        this.uploadCallback = uploadCallback;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        if (uploadCallback.state.cancelled) {
            return;
        }
        // progress is scaled by 99 before truncation, but total is truncated before scaling by
        // 100: progress 1.0 with total 1.0 gives 99 and 100.
        uploadCallback.dialog.updateProgress((long) (progress * 99.0F), (long) total * 100L);
    }
}
