/*
 * Keeps a listener up to date with one download's state. startMonitoring goes to a background
 * executor, reads the saved file's size into the bean and asks DownloadHelper to refresh the
 * status. Each status callback stores the returned bean in downloadBean and posts this task to the
 * handler. run() then executes on the handler's thread and passes the bean to the matching
 * listener method. The handler, listener and a bean must all be set before run() executes, because
 * run() uses each of them with no null check.
 */
package app.download.monitor;

import android.os.Handler;

import com.dalbera.android.network.download.DownloadFileBean;

import app.main.client.data.download.DownloadCallback;
import app.download.helper.DownloadHelper;
import app.download.helper.DownloadStateListener;
import app.crypto.HandlerUtils;
import app.crypto.BackgroundExecutor;

import java.io.File;

/**
 * 监听下载任务的runnable
 */
public class DownloadStatusTask implements Runnable {

    /**
     * Latest bean from a status callback. It is written on the background callback and read by
     * run() on the handler thread.
     */
    public DownloadFileBean downloadBean;
    public Handler handler;

    public DownloadStatusListener listener;

    /**
     * Runs the refresh off the calling thread. The only result is a later post of this task, so
     * the caller gets nothing back directly.
     */
    public void startMonitoring(final DownloadFileBean bean) {
        // Clears this task from the handler before new background work starts, so a run queued for
        // an earlier call does not get there first.
        HandlerUtils.removeCallbacks(handler, this);
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // File.length() gives 0 when the file is missing, so currentBytes is 0 for a
                // download that has not written anything yet.
                bean.currentBytes = new File(bean.savePath).length();
                // All five callbacks do the same work: store the bean and post this task. The
                // state kind is picked again later in run() from the bean's status.
                DownloadHelper.refreshDownloadStatus(bean, new DownloadCallback() {
                    @Override
                    public void onDownloadIde(DownloadFileBean downloadBean) {
                        DownloadStatusTask.this.downloadBean = downloadBean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadOpen(DownloadFileBean bean) {
                        DownloadStatusTask.this.downloadBean = bean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadPaused(DownloadFileBean bean) {
                        DownloadStatusTask.this.downloadBean = bean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadStart(DownloadFileBean bean) {
                        DownloadStatusTask.this.downloadBean = bean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }

                    @Override
                    public void onDownloadWait(DownloadFileBean bean) {
                        DownloadStatusTask.this.downloadBean = bean;
                        HandlerUtils.post(handler, DownloadStatusTask.this);
                    }
                });
            }
        });
    }

    public void setDownloadBean(DownloadFileBean bean) {
        this.downloadBean = bean;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(DownloadStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The comparison ignores case. If the listener was moved to another URL after this post
        // was queued, the bean is dropped here.
        if (!downloadBean.url.equalsIgnoreCase(listener.getDownUrl())) {
            // 如果执行downloadBean和监听listener的下载链接不一致
            // 则不做任何处理
            return;
        }
        try {
            // default is written first, but Java still tries every case label before it. So only
            // status values other than 129, 4, 8, 16 and 32 reach onDownloadIde.
            switch (downloadBean.status) {
                default:
                    listener.onDownloadIde(downloadBean);
                    break;
                case 129:
                    listener.onDownloadOpen(downloadBean);
                    break;
                case 4:
                    listener.onDownloadStart(downloadBean);
                    break;
                case 8:
                    listener.onDownloadWait(downloadBean);
                    break;
                // Both 16 and 32 are sent to onDownloadPaused.
                case 16:
                case 32:
                    listener.onDownloadPaused(downloadBean);
                    break;

            }
        } catch (Exception e) {
            // Only listener dispatch is inside the try. An exception thrown by a listener method
            // is printed and does not leave run().
            e.printStackTrace();
        }
    }

    /**
     * getDownUrl gives the URL that run() uses to ignore beans for other downloads.
     */
    public interface DownloadStatusListener extends DownloadStateListener {
        String getDownUrl();
    }
}
