/*
 * Searches external storage for .xapk, .apks and .apk files and feeds a list view with one entry
 * per readable package. refresh2 starts a recursive scan on BackgroundExecutor. Each matching file
 * is parsed into a ParseStats, turned into an XApkFileBean by buildBean and queued by addBean. A
 * delayed drain task moves queued beans into the view one at a time, roughly every 250 ms.
 * pendingTasks counts running scan runnables. When it drops to 0, a SearchFinishChecker is posted
 * after 3 seconds; it marks the search finished and, together with the drain, sends onSearchSuc
 * once the queue is empty.
 */
package app.xapk.installer;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import com.dalbera.lib.splits.bean.XApkFileBean;

import app.apk.obb.LibAbiDetector;
import app.apk.obb.ObbDataCopier;
import app.apk.obb.XApkInstaller;
import app.crypto.AppStorage;
import app.crypto.EventTracker;
import app.crypto.HandlerUtils;
import app.crypto.BackgroundExecutor;
import app.crypto.StreamUtil;
import app.paging.PagedPresenter;
import app.xapk.contract.XApkFileView;
import app.xapk.parse.ApkParseStats;
import app.xapk.parse.ParseStats;
import app.xapk.parse.apks.ParseTask;
import app.xapk.task.install.ObbTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

public class XApkSearcher extends PagedPresenter<XApkFileView, XApkFileBean> {
    public static final String TAG = "d";
    /**
     * Goes up when a scan runnable starts and down when it ends. The search only counts as
     * finished after this returns to 0 and a finish check runs.
     */
    public AtomicInteger pendingTasks = new AtomicInteger(0);
    /**
     * Time of the last drain tick that passed the 250 ms throttle; 0 at first, so the first tick
     * always passes.
     */
    public long lastUpdateTime;
    /**
     * One shared instance, so postFinishCheck can cancel a check still waiting before posting the
     * next.
     */
    public SearchFinishChecker finishChecker = new SearchFinishChecker();
    /**
     * Makes refresh2 start the scan only once per presenter.
     */
    public boolean scanStarted = false;
    /**
     * Set by SearchFinishChecker; afterwards the drain task itself sends onSearchSuc when it
     * empties the queue.
     */
    public boolean searchFinished = false;
    /**
     * Checked at the start of every scan runnable, drain tick and finish check, so work queued
     * before onDestroy returns without effect.
     */
    public boolean destroyed;
    /** Set to finish the search without the toast. */
    public boolean silent;
    /**
     * FIFO of built beans waiting for the drain task to insert them.
     */
    public LinkedList<XApkFileBean> pendingBeans = new LinkedList<>();

    private XApkFileBean buildBean(ParseStats baseBean, File file) {
        XApkFileBean xApkFileBean = new XApkFileBean();
        xApkFileBean.xApkBaseBean = baseBean;
        xApkFileBean.totalSize = StreamUtil.formatSize(file.length());
        xApkFileBean.apkFile = file;
        // Unsupported only when the archive has 64-bit libraries alone and the device is limited
        // to 32-bit.
        xApkFileBean.isSupport = !baseBean.only64Bit || !LibApplication.instance.isOnly32Bit();

        if (TextUtils.isEmpty(baseBean.appName)) {
            xApkFileBean.name = file.getName();
        } else {
            xApkFileBean.name = baseBean.appName;
        }

        if (TextUtils.isEmpty(baseBean.versionName)) {
            xApkFileBean.appVerName = LibApplication.instance.getString(R.string.playmods_text_xpak_info_unknown);
        } else {
            xApkFileBean.appVerName = baseBean.versionName;
        }

        xApkFileBean.packageName = baseBean.packageName;
        xApkFileBean.appVer = baseBean.versionCode;
        // The label follows the parse result's class: ParseTask means apks, ApkParseStats means
        // plain apk, and anything else means xapk.
        if (baseBean instanceof ParseTask) {
            xApkFileBean.apkType = LibApplication.instance.getString(R.string.playmods_text_xpak_info_apks);
        } else if (baseBean instanceof ApkParseStats) {
            xApkFileBean.apkType = LibApplication.instance.getString(R.string.playmods_text_xpak_info_apk);
        } else {
            xApkFileBean.apkType = LibApplication.instance.getString(R.string.playmods_text_xpak_info_type_xapk);
        }
        return xApkFileBean;
    }

    /**
     * Each call posts a tick after 250 ms. A tick inserts one bean only if more than 250 ms passed
     * since the last insert, and otherwise reposts. addBean starts a new chain on every call, and
     * the shared lastUpdateTime limits inserts to one per window across them, so ten queued beans
     * take at least 2.5 seconds to appear.
     */
    private void scheduleDrainTask() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                long now = System.currentTimeMillis();
                if (now - lastUpdateTime > 250) {
                    lastUpdateTime = now;
                    XApkFileBean bean = pendingBeans.poll();
                    if (bean != null) {
                        view.insertItem(bean);
                    }
                    // 队列空了，停止轮询；再加入才重启
                    if (pendingBeans.isEmpty()) {
                        // If the queue empties after the finish check has already run, onSearchSuc is
                        // sent from here.
                        if (pendingTasks.get() == 0 && searchFinished) {
                            view.onSearchSuc();
                        }
                        return;
                    }
                    scheduleDrainTask();
                } else {
                    scheduleDrainTask();
                }
            }
        }, 250);
    }

    /**
     * The icon named by iconName is used when iconName is non-empty and the lookup finds it. Otherwise the
     * fallback entry is used. Any Throwable while reading or decoding gives the default android
     * icon.
     */
    public static Drawable loadIcon(ZipFile archive, String iconName, FileHeader entry) {
        FileHeader entry2;
        try {
            if (TextUtils.isEmpty(iconName)) {
                entry2 = null;
            } else {
                entry2 = archive.getFileHeader(iconName);
            }
            if (entry2 == null) {
                entry2 = entry;
            }

            ZipInputStream input = archive.getInputStream(entry2);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            StreamUtil.writeImage(input, byteArrayOutputStream, true);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // decodeByteArray returns null for data it cannot decode rather than throwing, which
            // yields a drawable with no bitmap instead of the default icon.
            Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            return new BitmapDrawable(LibApplication.instance.getResources(), bitmapDecodeByteArray);
        } catch (Throwable e) {
            e.printStackTrace();
            return LibApplication.instance.getResources().getDrawable(R.drawable.icon_android);
        }
    }

    /**
     * When async is true the scan is posted to BackgroundExecutor, and when it is false it runs on the
     * calling thread. Whichever run brings pendingTasks down to 0 schedules the finish check.
     */
    private void scanDirectory(final File file, boolean async) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                // A runnable adds 1 when it starts and removes it when done. The extra add and
                // remove around each child submit cancel out before the child runs, so the count
                // can reach 0 while children are still queued. A child that starts later raises
                // the count again and posts a fresh check when it ends, and the 3-second wait lets
                // that check replace the earlier one.
                pendingTasks.incrementAndGet();
                if (file.isDirectory()) {
                    // listFiles gives null for an unreadable folder, which is then skipped.
                    File[] children = file.listFiles();
                    if (children != null) {
                        int length = children.length;
                        for (int i = 0; i < length; i++) {
                            File child = children[i];
                            pendingTasks.incrementAndGet();
                            scanDirectory(child, true);
                            pendingTasks.decrementAndGet();
                        }
                    }
                } else {
                    String name = file.getName();
                    // Suffixes are compared case-sensitively, so a name ending in .XAPK is not
                    // matched. Archives count only when they hold at least one .apk entry.
                    if (name.endsWith(".xapk")) {
                        ObbTask objParseApkArchive = ObbDataCopier.parseArchive(file);
                        if (objParseApkArchive != null && !objParseApkArchive.apkEntries.isEmpty()) {
                            XApkFileBean xApkFileBeanBuildBean = buildBean(objParseApkArchive, file);
                            xApkFileBeanBuildBean.iconDrawable = loadIcon(objParseApkArchive.archive, objParseApkArchive.iconName, objParseApkArchive.iconEntry);
                            addBean(xApkFileBeanBuildBean);
                        }
                    } else if (name.endsWith(".apks")) {
                        ParseTask parseTaskParseXApkMeta = XApkInstaller.parseXApkMeta(file);
                        if (parseTaskParseXApkMeta != null && !parseTaskParseXApkMeta.apkEntries.isEmpty()) {
                            XApkFileBean xApkFileBeanBuildBean2 = buildBean(parseTaskParseXApkMeta, file);
                            xApkFileBeanBuildBean2.iconDrawable = loadIcon(parseTaskParseXApkMeta.archive, null, parseTaskParseXApkMeta.iconEntry);
                            addBean(xApkFileBeanBuildBean2);
                        }
                    } else if (name.endsWith(".apk")) {
                        String absolutePath = file.getAbsolutePath();
                        // Ignored paths are skipped, and getPackageArchiveInfo returns null for
                        // files Android cannot parse as a package.
                        if (!AppStorage.getInstance().isIgnored(absolutePath)) {
                            PackageInfo packageArchiveInfo = activity.getPackageManager().getPackageArchiveInfo(absolutePath, 0);
                            if (packageArchiveInfo != null && packageArchiveInfo.applicationInfo != null) {
                                try {
                                    // Any exception from here on drops this file without a
                                    // message.
                                    ZipFile zipFile = new ZipFile(absolutePath);
                                    int abiLevels = 0;
                                    for (FileHeader entry : zipFile.getFileHeaders()) {
                                        String entryName = entry.getFileName();
                                        if (!TextUtils.isEmpty(entryName)) {
                                            abiLevels |= LibAbiDetector.detectAbiLevel(entryName);
                                        }
                                    }
                                    ParseStats parseStatsApkParseStats = new ApkParseStats();
                                    // Android reads an uninstalled archive's label and icon
                                    // through these paths, so they are set before getAppName and
                                    // getAppIcon use the info.
                                    packageArchiveInfo.applicationInfo.sourceDir = absolutePath;
                                    packageArchiveInfo.applicationInfo.publicSourceDir = absolutePath;
                                    // Same rule as parseXApkMeta: an OR of detectAbiLevel equal to
                                    // 2 means 64-bit only.
                                    parseStatsApkParseStats.only64Bit = abiLevels == 2;
                                    parseStatsApkParseStats.packageName = packageArchiveInfo.packageName;
                                    parseStatsApkParseStats.appName = LibApplication.instance.getAppName(packageArchiveInfo);
                                    parseStatsApkParseStats.versionCode = packageArchiveInfo.versionCode;
                                    parseStatsApkParseStats.versionName = packageArchiveInfo.versionName;
                                    XApkFileBean xApkFileBeanBuildBean3 = buildBean(parseStatsApkParseStats, file);
                                    xApkFileBeanBuildBean3.iconDrawable = LibApplication.instance.getAppIcon(packageArchiveInfo);
                                    addBean(xApkFileBeanBuildBean3);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
                // Only the runnable that brings the count to 0 posts the finish check.
                if (pendingTasks.decrementAndGet() == 0) {
                    postFinishCheck();
                }
            }
        };
        if (async) {
            BackgroundExecutor.getInstance().execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Starts at the external storage root; later refreshes do not rescan, since scanStarted is
     * never reset here.
     */
    @Override
    public void refresh2() {
        super.refresh2();
        if (this.scanStarted) {
            return;
        }
        this.scanStarted = true;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        scanDirectory(externalStorageDirectory, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    public boolean hasScanStarted() {
        return scanStarted;
    }

    /**
     * Removing the waiting check first means each drop to 0 restarts the 3-second wait, and only
     * the last one runs. Synchronized because scan runnables call this from executor threads.
     */
    public synchronized void postFinishCheck() {
        HandlerUtils.removeCallbacks(handler, finishChecker);
        postDelayed(finishChecker, 3000);
    }

    /**
     * Called from scan threads; each call also starts a new drain chain.
     */
    public synchronized void addBean(XApkFileBean bean) {
        pendingBeans.add(bean);
        scheduleDrainTask();
    }

    /**
     * Does nothing while tasks are still running, because a later drop to 0 posts it again. With
     * an empty queue it finishes the search. Otherwise it marks the search finished (with the toast)
     * and restarts draining, and the drain sends onSearchSuc once the queue is empty.
     */
    public class SearchFinishChecker implements Runnable {
        public SearchFinishChecker() {
        }

        @Override
        public void run() {
            if (destroyed) {
                return;
            }
            if (pendingTasks.get() != 0) {
                return;
            }
            if (pendingBeans.isEmpty()) {
                view.onSearchSuc();
            } else {
                scheduleDrainTask();
            }
            // Set after the branch above, so the drain tick that later empties the queue sees it
            // and sends onSearchSuc. The toast shows whenever silent is false, even while queued
            // beans remain.
            searchFinished = true;

            if (!silent) {
                EventTracker.getInstance().showToast(LibApplication.instance.getResources()
                        .getString(R.string.playmods_text_xapk_search_finish));
            }
        }
    }
}
