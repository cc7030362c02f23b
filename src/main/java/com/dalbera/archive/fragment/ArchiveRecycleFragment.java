/*
 * Base list fragment for archive rows that acts as the adapter's action listener and maps each
 * item's primary key to its view holder, so a single row can be redrawn after a download, share or
 * praise finishes. initView registers the fragment with ArchiveDownloadManager and onDestroy
 * unregisters it, so the two calls must stay paired. Sharing shows an upload dialog, starts
 * ArchiveUploadHelper.uploadFile and hands the later steps to ShareUploadCallback, which calls
 * back into this fragment. Many of the other listener methods are empty or return false for
 * subclasses to override.
 */
package com.dalbera.archive.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import com.dalbera.archive.adapter.BaseArchiveAdapter;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.RecycleFragment;

import app.module.archive.bean.upload.ArchiveUploadState;
import app.module.archive.dialog.ArchiveUploadDialog;
import app.module.archive.helper.ArchiveUploadHelper;
import app.module.archive.helper.download.ArchiveDownloadManager;
import app.module.archive.listener.OnArchiveActionListener;
import app.module.archive.presenter.ArchiveRecyclePresenter;
import app.module.archive.request.ArchivePraiseRequest;
import app.module.archive.store.praise.ArchivePraiseStore;
import app.common.archive.data.praise.ArchiveStatsStore;
import app.dialog.BaseDialog;
import app.bean.ResultBean;
import app.callback.ItemClickListener;
import app.net.callback.RequestCallback;
import app.crypto.CacheManager;
import app.crypto.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ArchiveRecycleFragment<Presenter extends ArchiveRecyclePresenter,
        Adapter extends BaseArchiveAdapter> extends RecycleFragment<Presenter, ArchiveBean, Adapter> implements
        OnArchiveActionListener {
    /**
     * Filled by setHolder, keyed by ArchiveBean.getPrimaryKey(); put replaces an earlier holder
     * for the same key, and no code here removes entries.
     */
    public HashMap<String, ArchiveBaseItemHolder> mHolderMap = new HashMap<>();

    @Override
    public void gotoUpload(Context context) {

    }

    /**
     * @param bean         分享实体信息
     */
    public void gotoArchiveShare(
            ArchiveBean bean,
            String cloudId,
            String shareTitle,
            String shareDesc) {
        // One state object is shared by the cancel listener, ShareUploadCallback and its
        // runnables. Cancelling only sets state.cancelled and does not stop the upload call, so
        // the later callbacks check the flag to drop progress updates and skip the share request.
        ArchiveUploadState state = new ArchiveUploadState();
        ArchiveUploadDialog dialog = new ArchiveUploadDialog(mContext);
        dialog.setCancelOnOutside(false);
        dialog.setShowCancel(true);
        dialog.setTitleText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_vs_archive_upload_title));
        dialog.setNoticeText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_vs_archive_upload_notice_pack));
        dialog.setOnCancelClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseDialog baseDialog) {
                state.cancelled = true;
                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_upload_cancel);
                CacheManager.getInstance().dismissDialog(mContext, ArchiveUploadDialog.class);
            }
        });
        CacheManager.getInstance().showDialog(mContext, dialog);
        // Starts empty and is passed both to uploadFile and to the callback; ShareUploadCallback
        // later reads its first entry as the file URL for the share request.
        ArrayList<String> list = new ArrayList<>();
        ArchiveUploadHelper.uploadFile(mContext, cloudId, list, new ShareUploadCallback(
                this,
                state,
                bean,
                list,
                shareTitle,
                shareDesc,
                dialog));
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        ((BaseArchiveAdapter) mAdapter).setOnArchiveActionListener(this);
        // While registered, the fragment receives download callbacks such as
        // onArchiveDownSuccessById; onDestroy undoes this registration.
        ArchiveDownloadManager.getInstance().addListener(this);
    }

    @Override
    public boolean isDataEmpty() {
        return false;
    }

    @Override
    public boolean isShowRw() {
        return false;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void delArchive(ArchiveBean archive) throws NoSuchMethodException {

    }

    @Override
    public void shareArchive(Context context, ArchiveBean archive) throws NoSuchMethodException {

    }

    @Override
    public void onArchiveDownSuccess(String key, ArchiveBean archive) {

    }

    @Override
    public void onArchiveDownSuccessById(String key) {
        // A key with no registered holder is ignored. ShareResultCallback also calls this with the
        // bean's primary key, so the row is redrawn after shareFlag changes.
        ArchiveBaseItemHolder holder = mHolderMap.get(key);
        if (holder == null) {
            return;
        }
        holder.refreshDown();
    }

    @Override
    public void gotoUse(Context context, ArchiveBean archive) {

    }

    @Override
    public void clickHotMore() {

    }

    @Override
    public boolean isShare() {
        return false;
    }

    @Override
    public void gotoDownload(Context context, ArchiveBean archive) throws NoSuchMethodException {

    }

    @Override
    public boolean isDownloadPage() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveDownloadManager.getInstance().removeListener(this);
    }

    @Override
    public boolean isPraise(ArchiveBean entity) {
        // Praise state comes only from ArchivePraiseStore, keyed by shareId, which praiseArchive
        // updates on success.
        return ArchivePraiseStore.isPraised(entity.shareId);
    }

    @Override
    public void onPraiseClick(ArchiveBean entity) {

    }

    @Override
    public void praiseArchive(ArchiveBean archive) {
        ArchivePraiseRequest request = new ArchivePraiseRequest();
        request.setShareId(archive.shareId);
        request.setRequestCallback(new RequestCallback<String>() {

            @Override
            public void onFailure(ResultBean<String> response) {
                // On failure no count or store changes; only a toast is shown.
                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_praise_fail);
            }

            @Override
            public void onSuccess(ResultBean<String> response) {
                // Example: zanCount 4 becomes 5, the shareId is recorded as praised, and 5 is
                // stored for that shareId before the row is redrawn.
                archive.zanCount++;
                ArchivePraiseStore.addPraised(archive.shareId);
                ArchiveStatsStore.getInstance().putZanCount(archive.shareId, archive.zanCount);

                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_praise_success);

                // The holder is found by primary key while the stores use shareId; a row missing
                // from mHolderMap keeps its old display.
                ArchiveBaseItemHolder holder = mHolderMap.get(archive.getPrimaryKey());
                if (holder == null) {
                    return;
                }
                holder.refreshPraiseCount();
            }
        });
        request.postRequest();
    }

    @Override
    public void setHolder(ArchiveBean data, ArchiveBaseItemHolder holder) {

        mHolderMap.put(data.getPrimaryKey(), holder);
    }
}
