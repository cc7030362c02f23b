/*
 * Upload listener created by ArchiveRecycleFragment.gotoArchiveShare, holding what the later share
 * steps need: the fragment, the shared cancel state, the bean, the URL list, the title, the
 * description and the dialog. Progress is posted to the fragment as ShareProgressRunnable. On
 * upload success it posts an ArchiveShareRequest whose reply goes to ShareResultCallback.
 */
package com.dalbera.archive.fragment;

import com.dalbera.archive.bean.ArchiveBean;

import app.module.archive.bean.upload.ArchiveUploadState;
import app.module.archive.dialog.ArchiveUploadDialog;
import app.module.archive.request.ArchiveShareRequest;
import app.module.lib.listener.QiNiuUploadListener;
import app.crypto.CacheManager;

import java.util.List;

public class ShareUploadCallback extends QiNiuUploadListener {
    public final ArchiveRecycleFragment fragment;
    public final ArchiveUploadState state;
    public final ArchiveBean bean;
    public final List list;
    public final String shareTitle;
    public final String shareDesc;
    public final ArchiveUploadDialog dialog;

    public ShareUploadCallback(ArchiveRecycleFragment fragment, ArchiveUploadState state, ArchiveBean bean,
                               List list, String shareTitle, String shareDesc, ArchiveUploadDialog dialog) {
        this.fragment = fragment;
        this.state = state;
        this.bean = bean;
        this.list = list;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.dialog = dialog;
    }

    @Override
    public void uploadQiNiuFail(int i, String s) {
        // An upload failure only dismisses the dialog: no toast and no cancel check.
        CacheManager.getInstance().dismissDialog(fragment.mContext, ArchiveUploadDialog.class);
    }

    @Override
    public void uploadQiNiuProgress(int i, float progress, float total) {


        fragment.post(new ShareProgressRunnable(this, progress, total));
    }

    @Override
    public void uploadQiNiuSuccess(int i, Object[] objects) {
        // A cancelled share stops here, so no share request is sent after cancel is pressed.
        if (state.cancelled) {
            return;
        }
        try {
            ArchiveShareRequest request = new ArchiveShareRequest();
            request.setArchiveId(bean.archiveId);
            // Reads the first entry of the list given to uploadFile. An empty list throws here,
            // and that or any other exception while building or posting the request ends in
            // ShareFailRunnable.
            request.setFileUrl((String) list.get(0));
            request.setShareTitle(shareTitle);
            request.setShareDesc(shareDesc);
            request.setRequestCallback(new ShareResultCallback(this));
            request.postRequest();
        } catch (Exception e) {
            fragment.post(new ShareFailRunnable(this));
        }
    }
}
