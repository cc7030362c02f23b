package com.dalbera.android.adapter.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.base.DownloadApplication;
import app.crypto.ImageLoader;
import app.crypto.StreamUtil;

/**
 * A download in progress: icon, name, bytes so far, the button (pause or continue, with the
 * progress drawn on it) and the delete icon, which stops the download and deletes its file.
 */
public class GameDownloadItemIngHolder extends BaseNewHolder<DownloadFileBean, ManagerItemBinding> {

    public GameDownloadItemIngHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void initView() {
        super.initView();
        mViewBinding.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mT != null) {
                    DownloadApplication.removeDownload(mT.url);
                }
            }
        });
    }

    @Override
    public void setEntityData(DownloadFileBean bean) {
        new ImageLoader.Builder().setContext(getContext()).setUrl(bean.iconUrl).into(mViewBinding.iconView).load();
        mViewBinding.nameView.setText(bean.apkName);
        mViewBinding.infoView.setText(StreamUtil.formatProgress(bean.currentBytes, bean.getTotalBytes()));
        mViewBinding.downButton.setShowDetailInfo(true);
        mViewBinding.downButton.bindDownloadBean(bean, true, true);
    }
}
