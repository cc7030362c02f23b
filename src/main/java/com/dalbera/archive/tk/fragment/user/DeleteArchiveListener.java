package com.dalbera.archive.tk.fragment.user;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;

import app.core.archive.module.presenter.user.ArchiveUserDownloadPresenter;
import app.dialog.BaseDialog;
import app.core.common.listener.OnDialogClickListener;

/**
 * Confirm-button handler of the delete dialog. It asks the fragment's presenter to delete the one
 * archive it was created with.
 */
public class DeleteArchiveListener implements OnDialogClickListener {

    public final TkArchiveUserDownloadFragment fragment;

    public final ArchiveBean bean;

    public DeleteArchiveListener(TkArchiveUserDownloadFragment fragment, ArchiveBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v, BaseDialog dialog) {
        ((ArchiveUserDownloadPresenter) fragment.mIPresenterImp).deleteArchive(bean);
    }
}
