/*
 * Handles the server reply to the share request built in ShareUploadCallback. It updates the
 * bean's shareFlag, redraws the row through the fragment's holder map and closes the upload
 * dialog.
 */
package com.dalbera.archive.fragment;

import net.playmods.R;

import app.module.archive.dialog.ArchiveUploadDialog;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.crypto.CacheManager;
import app.crypto.EventTracker;

public class ShareResultCallback extends RequestCallback<String> {
    public final ShareUploadCallback uploadCallback;

    public ShareResultCallback(ShareUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onFailure(ResultBean<String> response) {
        // Code 200003 sets shareFlag to 2 and refreshes the row as success does, but shows the
        // shared-reason failure toast. Any other failure code only shows the general failure
        // toast.
        if (response.code == 200003) {
            uploadCallback.bean.shareFlag = 2;
            uploadCallback.fragment.onArchiveDownSuccessById(uploadCallback.bean.getPrimaryKey());
            EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_fail_reason_shared);
        } else {
            EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_fail);
        }
        CacheManager.getInstance().dismissDialog(uploadCallback.fragment.mContext, ArchiveUploadDialog.class);
    }

    @Override
    public void onSuccess(ResultBean<String> response) {
        uploadCallback.bean.shareFlag = 2;
        uploadCallback.fragment.onArchiveDownSuccessById(uploadCallback.bean.getPrimaryKey());
        EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_success);
        // Success uses the dismissDialog overload that takes only the context.
        CacheManager.getInstance().dismissDialog(uploadCallback.fragment.mContext);
    }

    @Override
    public void onFinish(ResultBean<String> response) {

    }
}
