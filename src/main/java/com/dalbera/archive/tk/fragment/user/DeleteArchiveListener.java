/*
 * Confirms deletion of one downloaded archive: when the delete dialog reports a click, it hands
 * the stored bean to the download fragment's presenter.
 */
package com.dalbera.archive.tk.fragment.user;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;

import app.core.archive.module.presenter.user.ArchiveUserDownloadPresenter;
import app.dialog.BaseDialog;
import app.callback.ItemClickListener;

public class DeleteArchiveListener implements ItemClickListener {

    public final TkArchiveUserDownloadFragment fragment;

    public final ArchiveBean bean;

    public DeleteArchiveListener(TkArchiveUserDownloadFragment fragment, ArchiveBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    /**
     * The fragment's presenter is cast to ArchiveUserDownloadPresenter, which holds because the
     * download fragment's getPresenter creates that type.
     */
    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        ((ArchiveUserDownloadPresenter) fragment.mIPresenterImp).deleteArchive(bean);
    }
}
