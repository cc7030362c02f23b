/*
 * Base for archive list adapters that joins the same ArchiveActionListener chain as the row
 * holders. Each interface method forwards to mOnArchiveActionListener when one has been set
 * through setOnArchiveActionListener; otherwise void actions are dropped and boolean queries
 * return false. Because the adapter implements the same interface a holder takes as its listener,
 * row actions can pass from holder to adapter to the outer listener.
 */
package com.dalbera.archive.adapter;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;

import shared.core.archive.listener.action.ArchiveActionListener;

public abstract class BaseArchiveAdapter extends BaseViewAdapter<ArchiveBean> implements ArchiveActionListener {
    /**
     * Outer receiver of forwarded calls. It is null until setOnArchiveActionListener runs, and
     * every forwarding method checks for that.
     */
    public ArchiveActionListener mOnArchiveActionListener;

    /**
     * Passes the bean and its holder on unchanged, as each holder does during
     * setEntityData(archive, index).
     */
    @Override
    public void setHolder(ArchiveBean archiveBean, ArchiveBaseItemHolder archiveBaseItemHolder) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.setHolder(archiveBean, archiveBaseItemHolder);
        }
    }

    @Override
    public void shareArchive(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.shareArchive(context, archiveBean);
        }
    }

    @Override
    public void gotoDownload(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoDownload(context, archiveBean);
        }
    }

    @Override
    public void gotoUpload(Context context) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoUpload(context);
        }
    }

    @Override
    public void delArchive(ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.delArchive(archiveBean);
        }
    }

    @Override
    public void gotoUse(Context context, ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoUse(context, archiveBean);
        }
    }

    /**
     * This and the two queries after it default to false without a listener, so a holder asking
     * isShowRw then hides its category view.
     */
    @Override
    public boolean isShare() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isShare();
        }
        return false;
    }

    @Override
    public boolean isDownloadPage() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isDownloadPage();
        }
        return false;
    }

    @Override
    public boolean isShowRw() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isShowRw();
        }
        return false;
    }

    /**
     * Replaces any earlier listener; passing null turns all forwarding off.
     */
    public void setOnArchiveActionListener(ArchiveActionListener listener) {
        this.mOnArchiveActionListener = listener;
    }

    @Override
    public void praiseArchive(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.praiseArchive(archiveBean);
        }
    }

    @Override
    public void onPraiseClick(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.onPraiseClick(archiveBean);
        }
    }

    /**
     * Defaults to false, so with no listener every archive reads as not praised.
     */
    @Override
    public boolean isPraise(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isPraise(archiveBean);
        }
        return false;
    }

    @Override
    public void onReload() {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.onReload();
        }
    }

    @Override
    public boolean isDataEmpty() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isDataEmpty();
        }
        return false;
    }

    @Override
    public void clickHotMore() {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.clickHotMore();
        }
    }
}
