/*
 * Continues an upload started by ArchiveListFragment.uploadArchive. When the upload reports its
 * result, it builds and sends the share request with the first collected path, and it relays
 * progress to the dialog on the main thread. The cancelled flag of the shared UploadTask stops the
 * share step.
 */
package archive.ui;

import com.dalbera.archive.bean.ArchiveBean;

import app.callback.NoOpProgressListener;
import app.crypto.CacheManager;
import archive.dialog.ProgressDialog;
import archive.model.upload.UploadTask;
import archive.request.UploadRequest;

import java.util.List;

/**
 * 上传回调：用第一个上传结果提交分享请求，并更新进度对话框。
 */
class ArchiveUploadCallback extends NoOpProgressListener {
    final ArchiveListFragment fragment;
    final UploadTask uploadTask;
    final ArchiveBean archiveBean;
    final List fileList;
    final String title;
    final String description;
    final ProgressDialog progressDialog;

    ArchiveUploadCallback(ArchiveListFragment fragment, UploadTask task, ArchiveBean bean,
                          List list, String desc, String title, ProgressDialog dialog) {
        this.fragment = fragment;
        this.uploadTask = task;
        this.archiveBean = bean;
        this.fileList = list;
        this.description = desc;
        this.title = title;
        this.progressDialog = dialog;
    }

    @Override
    public void onArgs(int totalCount, Object[] uploaded) {
        // After the user cancels, no share request is sent.
        if (uploadTask.cancelled) return;

        try {
            UploadRequest req = new UploadRequest();
            req.setArchiveId(archiveBean.archiveId);
            // Reads the first entry of the list the uploader was given; if that list is still
            // empty, get(0) throws and the catch below reports a share failure on the main thread.
            req.setFilePath((String) fileList.get(0));
            req.setDescription(description);
            req.setTitle(title);
            req.setCallback(new ShareCallback(this));
            req.execute();
        } catch (Exception e) {
            fragment.postToMainThread(new ShareFailureTask(this));
        }
    }

    @Override
    public void onText(int type, String message) {
        // Any text report closes the dialog without showing a toast.
        CacheManager.getInstance().dismissDialog(ArchiveListFragment.getActivityForUploadError(fragment), ProgressDialog.class);
    }

    @Override
    public void onRange(int current, float progress, float total) {
        fragment.postToMainThread(new UploadProgressTask(this, progress, total));
    }
}
