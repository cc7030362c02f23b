package com.dalbera.archive.fragment;

import net.playmods.R;

import app.module.archive.dialog.ArchiveUploadDialog;
import app.module.lib.entity.HttpResponse;
import app.module.lib.network.callback.RequestCallback;
import app.module.lib.utils.DialogManager;
import app.module.lib.utils.ToastUtil;

/**
 * Handles the share request that follows a finished file upload and updates the bound item and its
 * row.
 */
public class ShareResultCallback extends RequestCallback<String> {
    public final ShareUploadCallback uploadCallback;

    public ShareResultCallback(ShareUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onFailure(HttpResponse<String> response) {
        // This response code is handled like a success for the item: the flag and row refresh are
        // the same, but the already-shared toast is shown instead.
        if (response.code == 200003) {
            uploadCallback.bean.shareFlag = 2;
            uploadCallback.fragment.onArchiveDownSuccessById(uploadCallback.bean.getPrimaryKey());
            ToastUtil.getInstance().showLongToast(R.string.toast_archive_share_fail_reason_shared);
        } else {
            ToastUtil.getInstance().showLongToast(R.string.toast_archive_share_fail);
        }
        // Failure closes only the upload dialog. The success path closes every dialog.
        DialogManager.getInstance().dismissDialog(uploadCallback.fragment.mContext, ArchiveUploadDialog.class);
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        uploadCallback.bean.shareFlag = 2;
        uploadCallback.fragment.onArchiveDownSuccessById(uploadCallback.bean.getPrimaryKey());
        ToastUtil.getInstance().showLongToast(R.string.toast_archive_share_success);
        DialogManager.getInstance().dismissAllDialogs(uploadCallback.fragment.mContext);
    }

    @Override
    public void onComplete(HttpResponse<String> response) {

    }
}
