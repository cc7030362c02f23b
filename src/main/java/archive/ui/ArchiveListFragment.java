/*
 * Base list screen for ArchiveBean rows that uploads an archive, shares it and sends praise
 * requests. Rows register their view holders by primary key in itemsByKey, so network callbacks
 * can later refresh just that row. uploadArchive creates one UploadTask and a ProgressDialog and
 * hands both, with the bean, to ArchiveUploadCallback, whose share result comes back through
 * ShareCallback; the task's cancelled flag is the state they share. initView sets the adapter's
 * listener and registers with ArchiveEventHub, and onDestroy undoes the registration.
 */
package archive.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import app.bean.ResultBean;
import app.callback.ItemClickListener;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.dialog.BaseDialog;
import app.fragment2.RecycleFragment;
import app.net.callback.RequestCallback;
import app.presenter.ProgressListener;
import archive.adapter.ArchiveItem;
import archive.adapter.ArchiveListAdapter;
import archive.dialog.ProgressDialog;
import archive.manager.praise.ArchiveStatsStore;
import archive.manager.praise.ArchiveStatsTracker;
import archive.model.upload.UploadTask;
import archive.presenter.ArchiveListPresenter;
import archive.request.ShareRequest;
import archive.util.ArchiveUploader;
import archive.util.event.ArchiveEventHub;
import archive.view.ArchiveActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 存档列表片段基类，处理上传分享与点赞。
 */
public abstract class ArchiveListFragment<Presenter extends ArchiveListPresenter, Adapter extends ArchiveListAdapter>
        extends RecycleFragment<Presenter, ArchiveBean, Adapter>
        implements ArchiveActionListener {

    /**
     * Maps primary key to row view holder and is filled by registerItem. A second registration
     * with the same key replaces the older holder, and a key that was never registered makes
     * refreshItem and the praise refresh do nothing.
     */
    public HashMap<String, ArchiveItem> itemsByKey = new HashMap<>();

    /**
     * 供回调类读取所在 Activity。
     */
    public static Activity getActivityForUploadCancel(ArchiveListFragment fragment) {
        // Host for dismissing the ProgressDialog after the user cancels an upload; the sibling
        // accessors below do the same after an upload error, a share success, a share failure, and
        // a failure while building the share request.
        return fragment.activity;
    }

    public static Activity getActivityForUploadError(ArchiveListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForShareSuccess(ArchiveListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForShareFailure(ArchiveListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForShareError(ArchiveListFragment fragment) {
        return fragment.activity;
    }

    /**
     * These three false answers report no pull-to-refresh, no footer and no further pages;
     * subclasses override them to change this.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public boolean isSelectionMode() {
        return false;
    }

    @Override
    public void onArchiveTagChanged(String gameTag, ArchiveBean archiveBean) {
        // 基类默认空实现
    }

    /**
     * 将列表项中的视图与数据条绑定，便于之后刷新。
     */
    @Override
    public void registerItem(ArchiveBean item, ArchiveItem viewHolder) {
        // Keys by the bean's primary key, the same key that refreshItem and praiseArchive look up.
        itemsByKey.put(item.getPrimaryKey(), viewHolder);
    }

    @Override
    public void refreshItem(String key) {
        ArchiveItem holder = itemsByKey.get(key);
        if (holder != null) {
            holder.refresh();
        }
    }

    @Override
    public void onDataEmpty() {
        // 基类默认空实现
    }

    @Override
    public void onDataLoadStart() {
        // 基类默认空实现
    }

    @Override
    public void onArchiveClicked(ArchiveBean bean) throws NoSuchMethodException {

    }

    @Override
    public void onArchiveLongClicked(Context context, ArchiveBean bean) {

    }

    @Override
    public void onArchiveDeleted(ArchiveBean bean) {

    }

    /**
     * 上传存档文件并提交分享，显示上传进度对话框。
     */
    public void uploadArchive(ArchiveBean bean, String filePath, String desc, String title) {
        // One task object is shared by the cancel listener, ArchiveUploadCallback and
        // UploadProgressTask; setting its cancelled flag stops the share request and any further
        // progress updates.
        final UploadTask task = new UploadTask();

        // 构建上传进度对话框
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(LibApplication.instance.getResources().getString(R.string.playmods_dlg_vs_archive_upload_title));
        dialog.setMessage(LibApplication.instance.getResources().getString(R.string.playmods_dlg_vs_archive_upload_notice_pack));
        // Cancelling sets the task flag, shows a toast and dismisses the dialog; an upload already
        // under way is not stopped here, only its later callbacks skip their work.
        dialog.setOnCancelListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseDialog holder) {
                task.cancelled = true;
                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_upload_cancel);
                CacheManager.getInstance().dismissDialog(getActivityForUploadCancel(ArchiveListFragment.this), ProgressDialog.class);
            }
        });
        CacheManager.getInstance().showDialog(activity, dialog);

        // Empty list passed to the uploader as its result list and to the callback, which reads
        // its first entry as the file path for the share request.
        List<String> paths = new ArrayList<>();
        ProgressListener listener = new ArchiveUploadCallback(this, task, bean, paths, desc, title, dialog);
        ArchiveUploader.uploadFiles(activity, filePath, paths, listener);
    }

    @Override
    public void onArchiveOpen(Context context, ArchiveBean bean) throws NoSuchMethodException {

    }

    /**
     * 给服务器点赞，成功后刷新本地缓存与视图。
     */
    @Override
    public void praiseArchive(ArchiveBean bean) {
        // The request carries only the share id; the callback captures the bean and updates it in
        // place.
        ShareRequest req = new ShareRequest();
        req.setShareId(bean.shareId);
        req.setCallback(new RequestCallback<String>() {
            @Override
            public void onFailed(ResultBean<String> res) {
                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_praise_fail);
            }

            @Override
            public void onSucceeded(ResultBean<String> res) {
                // On success the count rises by one locally (for example 5 to 6), the share id is
                // marked praised, the new count is stored, and the row's praise view is refreshed
                // if its holder is still registered. On failure the code only shows a toast and
                // leaves the count unchanged.
                bean.zanCount++;
                ArchiveStatsTracker.markPraised(bean.shareId);
                ArchiveStatsStore.getInstance().saveZanCount(bean.shareId, bean.zanCount);
                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_praise_success);

                ArchiveItem item = itemsByKey.get(bean.getPrimaryKey());
                if (item == null) return;
                item.refreshPraise();
            }
        });
        req.execute();
    }

    @Override
    public boolean isPraised(ArchiveBean bean) {
        // Reads the same tracker that a successful praiseArchive marks.
        return ArchiveStatsTracker.isPraised(bean.shareId);
    }

    /**
     * 销毁时移除事件监听。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        ArchiveEventHub.getInstance().unregister(this);
    }

    /**
     * 设置适配器的操作监听并注册事件监听。
     */
    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        // Relies on super.initView having left adapter non-null; registering here lets the event
        // hub reach this fragment until onDestroy.
        adapter.setActionListener(this);
        ArchiveEventHub.getInstance().register(this);
    }

    @Override
    public void onArchiveApply(Context context, ArchiveBean bean) throws NoSuchMethodException {

    }

    @Override
    public void onArchiveTagChanged() {

    }
}
