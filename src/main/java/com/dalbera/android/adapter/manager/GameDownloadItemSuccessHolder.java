package com.dalbera.android.adapter.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import java.io.File;
import java.util.List;

import app.crypto.ImageLoader;
import app.crypto.StreamUtil;
import app.download.helper.DownloadManager;

/**
 * A finished download: icon, name, version and size, the button (install or open) and the
 * delete icon, which deletes the file and takes the row out of the list.
 */
public class GameDownloadItemSuccessHolder extends BaseNewHolder<DownloadFileBean, ManagerItemBinding> {

    /** The list the rows come from, so a deleted row leaves it. */
    public List beans;

    public GameDownloadItemSuccessHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public GameDownloadItemSuccessHolder setBeans(List beans) {
        this.beans = beans;
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        mViewBinding.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    private void delete() {
        DownloadFileBean bean = mT;
        if (bean == null) {
            return;
        }
        if (bean.savePath != null) {
            new File(bean.savePath).delete();
        }
        bean.status = DownloadFileBean.TYPE_DOWN_CANCEL;
        bean.currentBytes = 0L;
        DownloadManager.getInstance().deleteLog(bean.url);
        // The other rows and the badges hear it as a cancelled download.
        DownloadManager.getInstance().onDownloadCanceled(bean);
        int position = getBindingAdapterPosition();
        if (beans != null && position != RecyclerView.NO_POSITION && beans.remove(bean)) {
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void setEntityData(DownloadFileBean bean) {
        new ImageLoader.Builder().setContext(getContext()).setUrl(bean.iconUrl).into(mViewBinding.iconView).load();
        mViewBinding.nameView.setText(bean.apkName);
        String version = bean.versionName == null ? "" : bean.versionName + "  ";
        mViewBinding.infoView.setText(version + StreamUtil.formatSize(bean.getTotalBytes()));
        mViewBinding.downButton.bindDownloadBean(bean, false, true);
    }
}
