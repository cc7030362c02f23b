/*
 * Applies one progress report to the upload dialog on the main thread, unless the upload was
 * cancelled.
 */
package archive.ui;

class UploadProgressTask implements Runnable {
    final ArchiveUploadCallback uploadCallback;
    final float progressRatio;
    final float totalSize;

    UploadProgressTask(ArchiveUploadCallback upload, float ratio, float size) {
        this.uploadCallback = upload;
        this.progressRatio = ratio;
        this.totalSize = size;
    }

    @Override
    public void run() {
        if (uploadCallback.uploadTask.cancelled) return;
        // The cast binds before the multiplication by 100, so total is truncated first: ratio 0.5
        // and total 1.7 give setProgress(49, 100).
        uploadCallback.progressDialog.setProgress((long) (this.progressRatio * 99.0f), (long) this.totalSize * 100L);
    }
}
