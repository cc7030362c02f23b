/*
 * Section title of the downloads list, chosen by the header bean's view type.
 */
package com.dalbera.android.adapter.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.download.presenter.GameDownloadPresenter;

import net.playmods.R;

/**
 * Section header of the downloads tab: the downloads in progress, or the finished ones, with
 * their count.
 */
public class GameDownloadItemTitleHolder extends BaseNewHolder<DownloadFileBean, ManagerTitleBinding> {

    public GameDownloadItemTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(DownloadFileBean header) {
        // Any view type other than the done header gets the in-progress title.
        if (header.getViewType() == GameDownloadPresenter.VIEW_TYPE_DONE_HEADER) {
            // The count is read from a static field on DownloadFileBean at bind time, not from the
            // header bean, so it shows whatever that field holds then.
            mViewBinding.titleView.setText(getString(R.string.playmods_text_manager_downloaded, DownloadFileBean.DOWN_COUNT_ED));
        } else {
            mViewBinding.titleView.setText(getString(R.string.playmods_text_manager_downloading, DownloadFileBean.DOWN_COUNT_ING));
        }
    }
}
