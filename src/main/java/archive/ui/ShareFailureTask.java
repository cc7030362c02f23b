/*
 * Runs on the main thread when building or sending the share request throws: it shows the generic
 * share-failure toast and dismisses the upload ProgressDialog.
 */
package archive.ui;

import net.playmods.R;

import app.crypto.CacheManager;
import app.crypto.EventTracker;
import archive.dialog.ProgressDialog;

class ShareFailureTask implements Runnable {
    final ArchiveUploadCallback uploadCallback;

    ShareFailureTask(ArchiveUploadCallback upload) {
        this.uploadCallback = upload;
    }

    @Override
    public void run() {
        EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_fail);
        CacheManager.getInstance().dismissDialog(ArchiveListFragment.getActivityForShareError(uploadCallback.fragment), ProgressDialog.class);
    }
}
