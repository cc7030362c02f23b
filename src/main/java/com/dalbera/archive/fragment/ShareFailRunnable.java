/*
 * Posted by ShareUploadCallback when building or sending the share request throws; it shows a long
 * failure toast and dismisses the upload dialog using the owning fragment's context.
 */
package com.dalbera.archive.fragment;

import net.playmods.R;

import app.module.archive.dialog.ArchiveUploadDialog;
import app.crypto.CacheManager;
import app.crypto.EventTracker;

public class ShareFailRunnable implements Runnable {
    public final ShareUploadCallback uploadCallback;

    public ShareFailRunnable(ShareUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        EventTracker.getInstance().showLongToast(R.string.playmods_toast_archive_share_fail);
        CacheManager.getInstance().dismissDialog(uploadCallback.fragment.mContext, ArchiveUploadDialog.class);
    }
}
