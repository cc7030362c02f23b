/*
 * Handles the reply to the share request. Success sets the bean's shareFlag to 2 and refreshes its
 * row; failure code 200003 does the same but shows its own message, and other failures only show a
 * toast. onSucceeded and onFailed both show a long toast and dismiss the progress dialog, while
 * onIdle does nothing.
 */
package archive.ui;

import net.playmods.R;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import archive.dialog.ProgressDialog;

class ShareCallback extends RequestCallback<String> {
    final ArchiveUploadCallback uploadCallback;

    ShareCallback(ArchiveUploadCallback upload) {
        this.uploadCallback = upload;
    }

    @Override
    public void onFailed(ResultBean<String> res) {
        // Only this code updates the row; other failure codes leave shareFlag untouched.
        if (res.code == 200003) {
            uploadCallback.archiveBean.shareFlag = 2;
            uploadCallback.fragment.refreshItem(uploadCallback.archiveBean.getPrimaryKey());
            EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_fail_reason_shared);
        } else {
            EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_fail);
        }
        CacheManager.getInstance().dismissDialog(ArchiveListFragment.getActivityForShareFailure(uploadCallback.fragment), ProgressDialog.class);
    }

    @Override
    public void onIdle(ResultBean<String> res) {

    }

    @Override
    public void onSucceeded(ResultBean<String> res) {
        uploadCallback.archiveBean.shareFlag = 2;
        uploadCallback.fragment.refreshItem(uploadCallback.archiveBean.getPrimaryKey());
        EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_success);
        // Dismisses through the overload without a dialog class, unlike the failure paths.
        CacheManager.getInstance().dismissDialog(ArchiveListFragment.getActivityForShareSuccess(uploadCallback.fragment));
    }
}
