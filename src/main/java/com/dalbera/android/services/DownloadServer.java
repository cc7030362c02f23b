package com.dalbera.android.services;

import android.content.Context;
import android.text.TextUtils;

import com.dalbera.android.network.download.DownloadFileBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.helper.DownloadManager;

/**
 * Transfers the downloads: each runs on a small pool (at most {@link #MAX_RUNNING} at once), goes
 * on from the bytes already in its file when the server allows ranges, and reports its state
 * through DownloadManager, which stores it and tells the listeners.
 */
public class DownloadServer {

    public static final int MAX_RUNNING = 2;

    /**
     * Shortest time between two progress reports of one download.
     */
    public static final long PROGRESS_INTERVAL = 300L;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(MAX_RUNNING, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "download-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The queued or running transfers, by url.
     */
    private static final Map<String, Task> TASKS = new ConcurrentHashMap<>();

    /**
     * The last stopped transfer of each url whose worker may still be running.
     */
    private static final Map<String, Task> STOPPING = new ConcurrentHashMap<>();

    /**
     * Queues the download; a url already queued or running is left as it is.
     */
    public static void startDownload(Context context, DownloadFileBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.url) || TextUtils.isEmpty(bean.savePath)) {
            return;
        }
        Task task = new Task(bean);
        if (TASKS.putIfAbsent(bean.url, task) != null) {
            return;
        }
        task.previous = STOPPING.get(bean.url);
        DownloadManager manager = DownloadManager.getInstance();
        // The record may hold the bytes of an earlier run; the file decides where to go on from.
        manager.queryDownloadFileBean(bean);
        bean.status = DownloadFileBean.TYPE_DOWN_WAIT;
        bean.errorMsg = null;
        if (bean.startTime <= 0) {
            bean.startTime = System.currentTimeMillis();
        }
        manager.updateDownload(bean);
        manager.onDownloadWait(bean);
        EXECUTOR.execute(task);
    }

    /**
     * Stops the download of the url and keeps its bytes, so it can go on later.
     */
    public static void pauseDownload(Context context, String url) {
        Task task = TASKS.remove(url);
        if (task != null) {
            task.stop(DownloadFileBean.TYPE_DOWN_PAUSE);
            return;
        }
        DownloadManager manager = DownloadManager.getInstance();
        DownloadFileBean bean = manager.getTask(url);
        if (bean != null && (bean.status == DownloadFileBean.TYPE_DOWN_WAIT || bean.status == DownloadFileBean.TYPE_DOWN_RUNNING)) {
            bean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
            manager.updateDownload(bean);
            manager.onDownloadPaused(bean);
        }
    }

    /**
     * Stops the download of the url, deletes its file and forgets it.
     */
    public static void removeDownload(Context context, String url) {
        Task task = TASKS.remove(url);
        DownloadManager manager = DownloadManager.getInstance();
        DownloadFileBean bean = task != null ? task.bean : manager.getTask(url);
        if (task != null) {
            task.stop(DownloadFileBean.TYPE_DOWN_CANCEL);
        }
        if (bean == null) {
            return;
        }
        if (task == null) {
            finishCancel(bean);
        }
    }

    /**
     * Goes on with the downloads that were queued or running when the app last stopped.
     */
    public static void resumeDownloads(Context context) {
        for (DownloadFileBean bean : DownloadManager.getInstance().getWaitingForWifiList()) {
            startDownload(context, bean);
        }
    }

    /**
     * Stops the transfer of the url without reporting anything.
     */
    public static void stopTask(String url) {
        Task task = TASKS.remove(url);
        if (task != null) {
            task.stop(0);
        }
    }

    /**
     * Whether the url is queued or running.
     */
    public static boolean isActive(String url) {
        return url != null && TASKS.containsKey(url);
    }

    private static void finishCancel(DownloadFileBean bean) {
        if (!TextUtils.isEmpty(bean.savePath)) {
            new File(bean.savePath).delete();
        }
        bean.status = DownloadFileBean.TYPE_DOWN_CANCEL;
        bean.currentBytes = 0L;
        DownloadManager manager = DownloadManager.getInstance();
        manager.deleteLog(bean.url);
        manager.onDownloadCanceled(bean);
    }

    /**
     * One transfer. stop() sets the state it ends in: pause, cancel, or 0 to end silently.
     */
    static class Task implements Runnable {

        final DownloadFileBean bean;

        private volatile boolean stopped;
        private volatile int stopStatus;

        private final CountDownLatch done = new CountDownLatch(1);
        private Task previous;

        Task(DownloadFileBean bean) {
            this.bean = bean;
        }

        void stop(int status) {
            STOPPING.put(bean.url, this);
            stopStatus = status;
            stopped = true;
        }

        @Override
        public void run() {
            try {
                if (previous != null) {
                    previous.done.await();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            previous = null;
            try {
                transfer();
            } finally {
                STOPPING.remove(bean.url, this);
                done.countDown();
            }
        }

        private void transfer() {
            DownloadManager manager = DownloadManager.getInstance();
            if (stopped) {
                end(manager);
                return;
            }
            HttpURLConnection connection = null;
            try {
                File file = new File(bean.savePath);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long offset = file.exists() ? file.length() : 0L;
                connection = (HttpURLConnection) new URL(bean.url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (offset > 0) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                int code = connection.getResponseCode();
                if (code == 416 && offset > 0) {
                    // The file already holds every byte.
                    bean.currentBytes = offset;
                    bean.setTotalBytes(offset);
                    succeed(manager);
                    return;
                }
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    // No range support: start over.
                    offset = 0L;
                }
                long length = connection.getContentLengthLong();
                if (length >= 0) {
                    bean.setTotalBytes(offset + length);
                }
                bean.currentBytes = offset;
                bean.status = DownloadFileBean.TYPE_DOWN_RUNNING;
                manager.updateDownload(bean);
                manager.onDownloadStart(bean);

                long lastReport = System.currentTimeMillis();
                long lastBytes = offset;
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(offset);
                    out.seek(offset);
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        bean.currentBytes += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL) {
                            bean.speed = (bean.currentBytes - lastBytes) * 1000L / (now - lastReport);
                            lastReport = now;
                            lastBytes = bean.currentBytes;
                            manager.onDownloadProgress(bean);
                        }
                    }
                }
                if (stopped) {
                    end(manager);
                    return;
                }
                if (length < 0) {
                    bean.setTotalBytes(bean.currentBytes);
                }
                succeed(manager);
            } catch (Exception e) {
                if (stopped) {
                    end(manager);
                    return;
                }
                TASKS.remove(bean.url, this);
                bean.status = DownloadFileBean.TYPE_DOWN_FAIL;
                bean.speed = 0L;
                bean.errorMsg = String.valueOf(e.getMessage());
                manager.updateDownload(bean);
                manager.onDownloadFailed(bean);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void succeed(DownloadManager manager) {
            TASKS.remove(bean.url, this);
            bean.status = DownloadFileBean.TYPE_DOWN_SUCCESS;
            bean.speed = 0L;
            bean.completeTime = System.currentTimeMillis();
            manager.updateDownload(bean);
            manager.onDownloadEnd(bean);
        }

        /**
         * Reports the state stop() asked for.
         */
        private void end(DownloadManager manager) {
            bean.speed = 0L;
            if (stopStatus == DownloadFileBean.TYPE_DOWN_PAUSE) {
                if (TASKS.containsKey(bean.url)) {
                    // Started again meanwhile; the new transfer reports its own state.
                    return;
                }
                bean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
                manager.updateDownload(bean);
                manager.onDownloadPaused(bean);
            } else if (stopStatus == DownloadFileBean.TYPE_DOWN_CANCEL) {
                finishCancel(bean);
            }
        }
    }
}
