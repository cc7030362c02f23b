/*
 * Decides what a download button tap does for a DownloadFileBean, then starts a download,
 * relaunches a download, opens an installed app or installs a finished file. onDownloadButtonClick
 * reads the bean's status off the calling thread and sends UI steps through
 * LibApplication.instance.post. Every download path goes through checkWifiAndDownload, then
 * showWatchVideoDialog, then handleDownloadResult, which may first show a Wi-Fi notice, a share
 * dialog or an ad. The singleton holds no instance state; the shared state is the static
 * downloadManagerShown flag plus settings and ad records kept by other singletons.
 * refreshDownloadStatus maps a stored status and installed and file version codes to one
 * DownloadStateListener callback.
 */
package app.download.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.activity.SplitsActivity;

import app.ad.dialog.OnWatchListener;
import app.ad.dialog.WatchVideoDialog;
import app.ad.record.AdStatusManager;
import app.apk.install.ApkInstaller;
import app.apk.install.InstallInfo;
import app.apk.install.LocalAppInfo;
import app.apk.obb.ApkAbiCache;
import app.apk.obb.IconInfoCache;
import app.base.DownloadApplication;
import app.callback.ActionHandler;
import app.callback.ItemClickListener;
import app.callback.VoidCallback;
import app.core.SettingConfigHelper;
import app.crypto.ApkPathHelper;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.crypto.FileUtils;
import app.crypto.BackgroundExecutor;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.dialog.OnDialogCheckedListener;
import app.model.notice.ItemInfo;
import login.impl.UserManager2;
import app.util.NetworkHelper;
import app.util.PackageHelper;

import dialog.share.DlgShareToDown;

import java.io.File;

import net.playmods.R;

/**
 * DownloadHelper
 */
public class DownloadHelper {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile DownloadHelper instance = null;

    /**
     * Whether the download manager page is showing; taps there skip the ad gate, as taps on a
     * button bound for the manager do.
     */
    public static volatile boolean downloadManagerShown;

    /**
     * Setter for the page flag read by showWatchVideoDialog; it must be set back to false when the
     * page goes away, or the ad gate stays off.
     */
    public static void setDownloadManager(boolean shown) {
        downloadManagerShown = shown;
    }

    /**
     * Checks without the lock first, so later calls skip synchronizing once the instance exists.
     */
    public static DownloadHelper getInstance() {
        if (null == instance) {
            synchronized (DownloadHelper.class) {
                if (null == instance) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reports the status of the stored copy returned by the query, not of the argument. Statuses
     * 4, 8, 16 and 32 go straight to their callbacks; 1, 128, 129 and 130 are recomputed from
     * version codes and end in onDownloadIde; any other status reports nothing.
     */
    public static void refreshDownloadStatus(DownloadFileBean downloadFileBean, DownloadStateListener listener) {
        DownloadFileBean temp = DownloadManager.getInstance().queryDownloadFileBean(downloadFileBean);
        if (temp.status == 1) {
            temp.status = 1;
        } else if (4 == temp.status) {
            listener.onDownloadStart(temp);
            return;
        } else if (8 == temp.status) {
            listener.onDownloadWait(temp);
            return;
        } else if (16 == temp.status ||
                32 == temp.status) {
            listener.onDownloadPaused(temp);
            return;
        } else {
            // 129 and 130 are reset to 1 so they can be worked out again; 128 is kept as the base
            // value.
            switch (temp.status) {
                case 128:
                    break;
                case 129:
                case 130:
                    temp.status = 1;
                    break;
                default:
                    return;
            }
        }
        // Installed version code and the version code of the APK at the expected save path, which
        // the later comparisons use.
        int currentPkgVersionCode = PackageHelper.getInstance().getInstalledVersionCode(downloadFileBean.pkgName);
        int fileVersion = PackageHelper.getInstance().getApkVersionCode(ApkPathHelper.getInstance().getApkPath(downloadFileBean.pkgName, downloadFileBean.versionName));

        int realCurrentPkgVersionCode = 0;
        int realFileVersion = 0;
        // With an alias package, each value becomes the larger of the one for the main name and
        // the one for the alias.
        if (!TextUtils.isEmpty(temp.ext.aliasPkgName)) {
            realCurrentPkgVersionCode = PackageHelper.getInstance().getInstalledVersionCode(temp.ext.aliasPkgName);
            realFileVersion = PackageHelper.getInstance().getApkVersionCode(ApkPathHelper.getInstance().getApkPath(temp.ext.aliasPkgName, downloadFileBean.versionName));
        }
        currentPkgVersionCode = Math.max(currentPkgVersionCode, realCurrentPkgVersionCode);
        fileVersion = Math.max(fileVersion, realFileVersion);
        // Example: installed 0, file 7, target 7 gives 128; installed 5, file 0, target 7 gives
        // 130; installed 7, file 0, target 7 gives 129. With nothing installed and no readable
        // file, the status from above stays.
        if (fileVersion > currentPkgVersionCode) {
            if (fileVersion >= downloadFileBean.versionCode) {
                temp.status = 128;
            } else if (currentPkgVersionCode > 0) {
                temp.status = 130;
            }
        } else {
            if (currentPkgVersionCode > 0) {
                if (currentPkgVersionCode >= temp.versionCode) {
                    temp.status = 129;
                } else {
                    temp.status = 130;
                }
            }
        }
        // Every status reaching this point is reported through onDownloadIde, whatever value it
        // ends with.
        listener.onDownloadIde(temp);
    }

    /**
     * Reads status and installed versions on BackgroundExecutor, so the caller's thread does not
     * wait. The bean's flags are reset before that work starts, and a null bean does nothing.
     */
    public void onDownloadButtonClick(final Context context, final DownloadFileBean bean, final ActionHandler handler, final VoidCallback callback) {
        if (null == bean) {
            return;
        }
        // Clears the forced-ad flag that startDownloadAfterAd sets, so an earlier ad does not
        // carry over to this tap.
        bean.mustShowAd = false;
        bean.needAD = true;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Beans for which isOwner() is false skip the status logic and go straight to the
                // ad gate.
                if (bean.isOwner()) {
                    if (TextUtils.isEmpty(bean.url)) {
                        return;
                    }
                    final String url = bean.url;
                    try {
                        // The return value is unused; status is read from bean right after the
                        // query.
                        DownloadManager.getInstance().queryDownloadFileBean(bean);
                        final int status = bean.status;
                        if (1 == status) {
                            bean.status = 1;
                        } else if (4 == status ||
                                8 == status) {
                            // A tap while the status is 4 or 8 (the button reads "pause") pauses the
                            // download; its bytes stay for continuing.
                            DownloadApplication.pauseDownload(url);
                            return;
                        } else if (16 == status ||
                                32 == status) {
                            // Both this branch and the 130 branch below start a fresh download run
                            // without the installed-version check.
                            checkWifiAndDownload(context, bean, callback);
                            return;
                        } else if (130 == status) {
                            checkWifiAndDownload(context, bean, callback);
                            return;
                        } else {
                            // Only 1, 128 and 129 go on to the installed-version check; any other
                            // status ends the tap with no action.
                            switch (status) {
                                case 128:
                                case 129:
                                    break;
                                default:
                                    return;
                            }
                        }

                        // Uses the alias package when it is installed with a positive version
                        // code, so launching and download hooks target the copy that is actually
                        // on the device.
                        String pkgName = bean.pkgName;
                        if (!TextUtils.isEmpty(bean.ext.aliasPkgName)
                                && null != LibApplication.instance.getPackageInfo2(bean.ext.aliasPkgName)
                                && LibApplication.instance.getPackageInfo2(bean.ext.aliasPkgName).versionCode > 0) {
                            pkgName = bean.ext.aliasPkgName;
                        }
                        PackageInfo pkgInfo = LibApplication.instance.getPackageInfo2(pkgName);

                        // Not installed: status 1 starts a download, and 128 or 129 checks the
                        // file on disk and installs it or downloads again.
                        if (null == pkgInfo || 0 >= pkgInfo.versionCode) {
                            if (1 == status) {
                                startDownloadWithCallback(context, bean, handler, pkgName, callback);
                            } else {
                                verifyDownloadedFile(context, bean, callback);
                            }
                        } else {
                            // Installed at or above the target version: marks the bean 129 and
                            // opens the app rather than downloading.
                            if (pkgInfo.versionCode >= bean.versionCode) {
                                bean.status = 129;
                                launchApp(context, handler, pkgName);
                            } else {
                                if (1 == status) {
                                    startDownloadWithCallback(context, bean, handler, pkgName, callback);
                                } else {
                                    verifyDownloadedFile(context, bean, callback);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here ends the tap silently after logging; the bean keeps
                        // whatever status was last set.
                        e.printStackTrace();
                    }
                } else {
                    showWatchVideoDialog(context, bean, callback);
                }
            }
        });
    }

    /**
     * An ActionHandler, if given, replaces the default FileUtils.openApp call.
     */
    private void launchApp(Context context, ActionHandler handler, String pkgName) {
        LibApplication.instance.post(new Runnable() {
            @Override
            public void run() {
                if (null != handler) {
                    handler.onOpen(context, pkgName);
                } else {
                    FileUtils.openApp(context, pkgName);
                }
            }
        });
    }

    /**
     * Sets status 1 before posting, so the bean shows it has started before the handler hook or
     * the Wi-Fi check runs.
     */
    private void startDownloadWithCallback(final Context context, final DownloadFileBean bean, final ActionHandler handler, final String pkgName, final VoidCallback callback) {
        bean.status = 1;
        LibApplication.instance.post(new Runnable() {
            @Override
            public void run() {
                if (null != handler) {
                    handler.onStartDownload(context, pkgName);
                }
                checkWifiAndDownload(context, bean, callback);
            }
        });
    }

    /**
     * With the Wi-Fi-only setting on and a network type of 0, it asks first when the notice is
     * enabled. Otherwise it turns the setting off and goes on, so later taps on that network do
     * not ask again.
     */
    private void checkWifiAndDownload(final Context context, final DownloadFileBean bean, final VoidCallback callback) {
        LibApplication.instance.post(new Runnable() {
            @Override
            public void run() {
                if (SettingConfigHelper.getInstance().getConfig().downByWifi && NetworkHelper.getInstance().getNetworkType() == 0) {
                    if (NetworkHelper.getInstance().isShowNetworkNotice()) {
                        showDownloadNoticeDialog(context, bean, callback);
                    } else {
                        SettingConfigHelper.getInstance().setDownByWifi(false);
                        showWatchVideoDialog(context, bean, callback);
                    }
                } else {
                    showWatchVideoDialog(context, bean, callback);
                }
            }
        });
    }

    /**
     * Goes through NoticeDialogTask, whose listeners either continue to showWatchVideoDialog or
     * stop.
     */
    private void showDownloadNoticeDialog(final Context context, final DownloadFileBean bean, final VoidCallback callback) {
        LibApplication.instance.post(new NoticeDialogTask(this, context, bean, callback));
    }

    /**
     * Marks the bean 128, then checks the file on disk. An .apks or .xapk file must match
     * getTotalBytes() exactly, and any other file must parse as an APK. A missing or failing file
     * is downloaded again with a notice.
     */
    private void verifyDownloadedFile(Context context, DownloadFileBean bean, VoidCallback callback) {
        bean.status = 128;
        File file = new File(bean.savePath);
        if (!file.exists() ||
                ((bean.isApks() || bean.isXApk()) && bean.getTotalBytes() != file.length()) ||
                !(bean.isApks() || bean.isXApk()) && PackageHelper.getInstance().getApkInfo(file.getAbsolutePath()) == null) {
            LibApplication.instance.post(new Runnable() {
                @Override
                public void run() {
                    // The notice is set before the download restarts; finishDownload shows it as a
                    // toast once addDownload is called.
                    bean.notice = LibApplication.instance.getResources().getString(R.string.playmods_toast_file_exist_fail);
                    checkWifiAndDownload(context, bean, callback);
                }
            });
        } else {
            // Runs on the calling thread, which is the background executor when the call comes
            // from onDownloadButtonClick.
            install(bean);
        }
    }

    private void finishDownload(Context context, DownloadFileBean bean) {
        // Records the CPU bitness before handing the bean to DownloadApplication.addDownload.
        if (LibApplication.instance.is32Bit()) {
            reportCpuInfo32();
        } else {
            reportCpuInfo64();
        }
        DownloadApplication.addDownload(context, bean, "");
        // Shows only a notice that was set earlier, such as the one from verifyDownloadedFile.
        if (!TextUtils.isEmpty(bean.notice)) {
            EventTracker.getInstance().showToast(bean.notice);
        }
    }

    @StatisticMethod(eventId = "CPU", eventKey = "CPU", eventValue = "32位手机下载")
    private void reportCpuInfo32() {
    }

    @StatisticMethod(eventId = "CPU", eventKey = "CPU", eventValue = "64位手机下载")
    private void reportCpuInfo64() {
    }

    @Permission(isRunMainThread = false, needStorageOK = true)
    public void install(DownloadFileBean bean) {
        ItemInfo reportInfo = bean.buildReportInfoBean();
        String savePath = bean.savePath;
        if (savePath.endsWith(".apks")) {
            IconInfoCache.getInstance().putIconPath(bean.savePath, bean.apkName, bean.iconUrl);
            SplitsActivity.start(LibApplication.instance, bean.savePath, bean.iconUrl, bean.apkName, reportInfo);
        } else if (savePath.endsWith(".xapk")) {
            IconInfoCache.getInstance().putIconPath(bean.savePath, bean.apkName, bean.iconUrl);
            SplitsActivity.start(LibApplication.instance, bean.savePath, bean.iconUrl, bean.apkName, reportInfo);

        } else if (savePath.endsWith(".apk")) {
            // The fallback scans the APK's ABI and records it before handing the bean to the
            // application's own install call.
            if (ApkInstaller.getInstance().canInstall(savePath)) {
                InstallInfo appInfoBean = new InstallInfo();
                appInfoBean.pkgName = bean.pkgName;
                appInfoBean.realPkgName = bean.getRealPackageName();
                appInfoBean.savePath = bean.savePath;
                appInfoBean.reportInfo = reportInfo;
                appInfoBean.downloadFileBean = bean;
                ApkInstaller.getInstance().install(DalberaApplication.instance, appInfoBean);
            } else {
                ApkAbiCache.scanApkAbi(new File(bean.savePath), reportInfo);
                DalberaApplication.instance.installDownloadedApk(bean);
            }
        } else if (LocalAppInfo.canInstall(savePath)) {
            InstallInfo appInfoBean = new InstallInfo();
            appInfoBean.pkgName = bean.pkgName;
            appInfoBean.realPkgName = bean.getRealPackageName();
            appInfoBean.savePath = bean.savePath;
            appInfoBean.reportInfo = reportInfo;
            appInfoBean.downloadFileBean = bean;
            LocalAppInfo.getInstance().install(DalberaApplication.instance, appInfoBean);
        }

    }

    /**
     * Installs only when the package is missing or older than bean.versionCode and installApkFile
     * is true; the alias package is not checked here.
     */
    public void installIfNotUpToDate(DownloadFileBean bean, boolean installApkFile) {
        PackageInfo pkgInfo = LibApplication.instance.getPackageInfo2(bean.pkgName);
        if (null != pkgInfo && pkgInfo.versionCode >= bean.versionCode) {
            return;
        }
        if (installApkFile) {
            install(bean);
        }
    }

    /**
     * Ends every gate path; callback runs first in each case. An owned bean is always handed to
     * finishDownload. An unowned bean opens its resource URL only after an ad or with
     * monopolyDownload set. needClearStatus clears the gameId's ad record only when no ad was
     * shown.
     */
    private void handleDownloadResult(Context context, DownloadFileBean bean, boolean needClearStatus, boolean monopolyDownload, boolean hasShowAd, VoidCallback callback) {
        if (null != callback) {
            callback.invoke();
        }
        if (bean.isOwner()) {
            if (!hasShowAd) {
                if (needClearStatus) {
                    AdStatusManager.getInstance().clear(bean.gameId);
                }
            }
            finishDownload(context, bean);
        } else {
            if (hasShowAd || monopolyDownload) {
                FileUtils.getInstance().openUrl(bean.getResourceUrl());
            } else {
                if (needClearStatus) {
                    AdStatusManager.getInstance().clear(bean.gameId);
                }
            }
        }
    }

    /**
     * The ad gate applies only to a logged-out user, a cooperate type of none and a gameId with no
     * recorded ad. It also needs an unowned bean or an owned file of length 0, which is the case
     * for a missing file too. Taps from the download manager are exempt.
     */
    @Permission(needStorageOK = true)
    private void showWatchVideoDialog(Context context, DownloadFileBean bean, VoidCallback callback) {
        boolean isLogin = UserManager2.getInstance().isLogin();
        // 检查有无广告
        if (!isLogin &&
                bean.isCooperateTypeNone() &&
                !AdStatusManager.getInstance().hasShown(bean.gameId) &&
                (bean.isOwner() && new File(bean.savePath).length() == 0 || !bean.isOwner()) &&
                !bean.isDownloadManager && !downloadManagerShown) {
            // Beans with shareFlag get the share dialog even when no ad can be shown; the others
            // see an ad dialog only if AudienceApp allows one.
            if (bean.shareFlag) {
                DlgShareToDown.showShareToDown(context, bean, new ShareCallback(this, context, bean, callback));
                return;
            } else {
                if (AudienceApp.instance.canShowAd(bean)) {
                    LibApplication.instance.post(new DialogTask(this, context, bean, callback));
                    return;
                }
            }
        }
        // Passes isLogin as hasShowAd and monopolyDownload as true, so an unowned bean opens its
        // URL and an owned bean downloads, with no ad record cleared.
        handleDownloadResult(context, bean, false, true, isLogin, callback);
    }

    /**
     * mustShowAd is set before the ad, and needAD is cleared only in the completion runnable. The
     * result is handled only when showDownAd runs that runnable.
     */
    private void startDownloadAfterAd(Context context, boolean needClearStatus, DownloadFileBean bean, VoidCallback callback) throws NoSuchMethodException {
        bean.mustShowAd = true;
        DownloadApplication.showDownAd(bean, new Runnable() {
            @Override
            public void run() {
                bean.needAD = false;
                // Reported with hasShowAd true and monopolyDownload false, so an unowned bean opens
                // its URL from here and the ad status is kept.
                handleDownloadResult(context, bean, needClearStatus, false, true, callback);
            }
        });
    }

    /**
     * Maps the four outcomes of the share dialog onto handleDownloadResult. Only onShareDenied
     * opens the URL of an unowned bean; onDismissed and onShareDenied clear the ad record, and
     * onError clears nothing.
     */
    public static class ShareCallback implements DlgShareToDown.DownloadShareCallback {

        final DownloadHelper helper;
        final Context context;
        final DownloadFileBean bean;
        final VoidCallback callback;

        public ShareCallback(DownloadHelper helper, Context context, DownloadFileBean bean, VoidCallback callback) {
            this.helper = helper;
            this.context = context;
            this.bean = bean;
            this.callback = callback;
        }

        @Override
        public void onDismissed() {
            this.helper.handleDownloadResult(this.context, this.bean, true, false, false, this.callback);
        }

        @Override
        public void onShareDenied() {
            this.helper.handleDownloadResult(this.context, this.bean, true, true, false, this.callback);
        }

        @Override
        public void onError() {
            this.helper.handleDownloadResult(this.context, this.bean, false, false, false, this.callback);
        }

        /**
         * Choosing the ad from the share dialog takes the same path as the watch dialog, with
         * needClearStatus true.
         */
        @Override
        public void onWatchAd() throws NoSuchMethodException {
            this.helper.startDownloadAfterAd(this.context, true, this.bean, this.callback);
        }
    }

    /**
     * Runs on the posted queue; it builds the watch-video dialog and connects only its watch
     * action, so only that action reaches handleDownloadResult from here.
     */
    public static class DialogTask implements Runnable {

        final DownloadHelper helper;
        final Context context;
        final DownloadFileBean bean;
        final VoidCallback callback;

        public DialogTask(DownloadHelper helper, Context context, DownloadFileBean bean, VoidCallback callback) {
            this.helper = helper;
            this.context = context;
            this.bean = bean;
            this.callback = callback;
        }

        @Override
        public void run() {
            WatchVideoDialog building = new WatchVideoDialog(this.context);
            building.setOnWatchListener(new OnWatchListener() {
                @Override
                public void onWatch() throws NoSuchMethodException {
                    // After the ad hasShowAd is set, so the ad status is kept either way.
                    helper.startDownloadAfterAd(context, !bean.isOwner(), bean, callback);
                }
            });
            // The dialog is shown through CacheManager and not through a direct show() call.
            CacheManager.getInstance().showDialog(building);
        }
    }

    /**
     * Holds helper, context, bean and callback so the three dialog listeners can carry on the tap
     * from the dialog.
     */
    public static class NoticeDialogTask implements Runnable {

        final DownloadHelper helper;
        final Context context;
        final DownloadFileBean bean;
        final VoidCallback callback;

        public NoticeDialogTask(DownloadHelper helper, Context context, DownloadFileBean bean, VoidCallback callback) {
            this.helper = helper;
            this.context = context;
            this.bean = bean;
            this.callback = callback;
        }

        @Override
        public void run() {
            // All the text comes from application resources; the checkbox controls whether the
            // notice appears on later taps.
            new NoticeDialog.Builder(this.context)
                    .setTitle(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title))
                    .setMessage(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_notice))
                    .setPositiveText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_yes))
                    .setNegativeText(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_no))
                    .setShowCheckBox(true)
                    .setOnCheckedListener(new NoticeCheckedListener(this))
                    .setNegativeListener(new NoticeNeutralListener(this))
                    .setPositiveListener(new NoticeYesListener(this))
                    .show();
        }
    }

    /**
     * Yes turns off the Wi-Fi-only setting and continues to the ad gate, as the path without a
     * notice does.
     */
    public static class NoticeYesListener implements ItemClickListener {

        final NoticeDialogTask task;

        public NoticeYesListener(NoticeDialogTask task) {
            this.task = task;
        }

        @Override
        public void onItemClick(View view, BaseDialog holder) {
            SettingConfigHelper.getInstance().setDownByWifi(false);
            this.task.helper.showWatchVideoDialog(this.task.context, this.task.bean, this.task.callback);
        }
    }

    /**
     * No only keeps the notice on for next time; the download does not go on from this listener.
     */
    public static class NoticeNeutralListener implements ItemClickListener {
        final NoticeDialogTask task;

        public NoticeNeutralListener(NoticeDialogTask task) {
            this.task = task;
        }

        @Override
        public void onItemClick(View view, BaseDialog holder) {
            NetworkHelper.getInstance().setShowNetworkNotice(true);
        }
    }

    /**
     * Ticking the box turns the notice off, so the next tap on the same network takes the branch
     * that disables Wi-Fi-only without asking.
     */
    public static class NoticeCheckedListener implements OnDialogCheckedListener {

        final NoticeDialogTask task;

        public NoticeCheckedListener(NoticeDialogTask task) {
            this.task = task;
        }

        @Override
        public void onCheckedChanged(View view, boolean isChecked) {
            NetworkHelper.getInstance().setShowNetworkNotice(!isChecked);
        }
    }

}
