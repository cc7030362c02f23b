package com.dalbera.archive.fragment;

import net.playmods.R;

import app.module.archive.dialog.ArchiveUploadDialog;
import app.module.lib.utils.DialogManager;
import app.module.lib.utils.ToastUtil;

/**
 * Reports a share failure posted through the fragment and closes the upload dialog.
 */
public class ShareFailRunnable implements Runnable {
    public final ShareUploadCallback uploadCallback;

    public ShareFailRunnable(ShareUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        ToastUtil.getInstance().showLongToast(R.string.toast_archive_share_fail);
        DialogManager.getInstance().dismissDialog(uploadCallback.fragment.mContext, ArchiveUploadDialog.class);
    }
}
