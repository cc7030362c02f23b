/*
 * Application-level download entry points and download listener. Static helpers pass pause, start,
 * resume and remove requests to the download server. addDownload and addDownloadNow first go
 * through the permission aspect by way of an invoker closure, and when it proceeds both reach
 * addDownloadWithAd, which either shows a download ad through the ad aspect before starting or
 * starts at once. addDownload also logs an analytics event and refuses when storage lacks room. As
 * a listener, the class reports each finished download and asks the download helper to install it.
 */
package app.base;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.services.DownloadServer;
import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.annotation.Permission;

import app.aspect.AdActionAspect;
import app.aspect.PermissionAspect;

import app.apk.obb.XApkInstaller;
import app.crypto.EventTracker;
import app.crypto.HashUtils;

import app.download.helper.DownloadHelper;
import app.download.helper.DownloadManager;
import app.download.helper.DownloadStateListener;
import app.download.request.DownloadReportRequest;

import app.navigate.SettingModuleUtils;

import app.xapk.listener.XApkObbAdapter;
import app.xapk.parse.apks.ParseTask;

import app.ad.AdType;
import app.crypto.AppStorage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import net.playmods.R;

public abstract class DownloadApplication extends UsageStatsApp implements DownloadStateListener {

    /**
     * Shared across the process. When true, addDownloadWithAd skips the ad and starts every
     * download directly; it is set through setAdsDisabled.
     */
    public static boolean adsDisabled = false;

    public static void pauseDownload(String gameId) {
        DownloadServer.pauseDownload(DalberaApplication.instance, gameId);
    }

    /**
     * The toast shows only for a non-empty message, so null or an empty string starts the download
     * silently.
     */
    public static void startDownload(DownloadFileBean downloadFileBean, String msg) {
        DownloadServer.startDownload(DalberaApplication.instance, downloadFileBean);
        if (!TextUtils.isEmpty(msg)) {
            EventTracker.getInstance().showToast(msg);
        }
    }

    /**
     * Behaves the same as startDownload; addDownloadWithAd uses it as the step run after an ad, or
     * in place of one.
     */
    public static void startDownloadDirect(DownloadFileBean downloadFileBean, String msg) {
        startDownload(downloadFileBean, msg);
    }

    public static void resumeDownloads(Context context) {
        DownloadServer.resumeDownloads(context);
    }

    public static void removeDownload(String gameId) {
        DownloadServer.removeDownload(DalberaApplication.instance, gameId);
    }

    @Permission(needStorageOK = true)
    public static void addDownload(Context context, DownloadFileBean downloadFileBean, String toastMsg) {
        try {
            JoinPoint joinPoint = Factory.makeJP(addDownloadStaticPart, null, null, new Object[]{context, downloadFileBean, toastMsg});
            PermissionAspect permissionAspect = PermissionAspect.getInstance();
            AroundClosure invoker = new AddDownloadInvoker(
                    new Object[]{context, downloadFileBean, toastMsg, joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = invoker.linkClosureAndJoinPoint(65536);
            // The annotation is read once by reflection and cached for the aspect
            Annotation annotation = addDownloadAnnotation;
            if (annotation == null) {
                annotation = DownloadApplication.class.getDeclaredMethod("addDownload", Context.class, DownloadFileBean.class, String.class)
                        .getAnnotation(Permission.class);
                addDownloadAnnotation = annotation;
            }
            permissionAspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable th) {
            // rethrow never returns. The throw statement only satisfies the compiler while the
            // original throwable, checked or not, propagates.
            throw rethrow(th);
        }
    }

    /**
     * Runs after the permission aspect proceeds. It logs the download click event first, so the
     * event is recorded even when the space check below refuses the download.
     */
    public static final void addDownloadTracked(Context context, DownloadFileBean downloadFileBean, String msg, JoinPoint ajc$tjp_0) throws NoSuchMethodException {
        Map<String, Object> event = new HashMap<>();
        event.put("download_detail", "download_click");
        MobclickAgent.onEventObject(context, "download", event);
        // The bean's total byte count must fit in available storage. Otherwise a toast reports
        // missing space, and neither a download nor an ad starts.
        if (!AppStorage.hasEnoughSpace(downloadFileBean.getTotalBytes())) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_space_not_available);
        } else {
            addDownloadWithAd(context, downloadFileBean, msg);
        }
    }

    @AdAction(adType = AdType.APK_DOWN)
    public static void showDownAd(DownloadFileBean bean, Runnable afterAd) throws NoSuchMethodException {
        try {
            JoinPoint joinPoint = Factory.makeJP(showDownAdStaticPart, null, null, bean, afterAd);
            AdActionAspect adActionAspect = AdActionAspect.getInstance();
            AroundClosure invoker = new ShowDownAdInvoker(new Object[]{bean, afterAd, joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = invoker.linkClosureAndJoinPoint(65536);
            Annotation annotation = showDownAdAnnotation;
            if (annotation == null) {
                annotation = DownloadApplication.class.getDeclaredMethod("showDownAd", DownloadFileBean.class, Runnable.class)
                        .getAnnotation(AdAction.class);
                showDownAdAnnotation = annotation;
            }
            adActionAspect.aroundAdAction(proceedingJoinPoint, (AdAction) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A null afterAd makes this call do nothing.
     */
    public static final void runAfterAd(DownloadFileBean bean, Runnable afterAd, JoinPoint ajc$tjp_0) {
        if (afterAd != null) {
            afterAd.run();
        }
    }

    public static void setAdsDisabled(boolean disabled) {
        DownloadApplication.adsDisabled = disabled;
    }

    /**
     * Both paths end in startDownloadDirect with the same bean and message; the only difference is
     * whether the ad aspect runs first.
     */
    public static void addDownloadWithAd(Context context, DownloadFileBean bean, String msg) throws NoSuchMethodException {
        Runnable afterAd = new Runnable() {
            @Override
            public void run() {
                startDownloadDirect(bean, msg);
            }
        };
        // Show an ad only for a fresh download of another app
        if (!adsDisabled && bean.needAD && new File(bean.savePath).length() == 0 && !"net.playmods".equals(bean.pkgName)) {
            showDownAd(bean, afterAd);
        } else {
            afterAd.run();
        }
    }

    @Permission(needStorageOK = true)
    public static void addDownloadNow(Context context, DownloadFileBean downloadFileBean, String toastMsg) throws NoSuchMethodException {
        try {
            JoinPoint joinPoint = Factory.makeJP(addDownloadNowStaticPart, null, null, new Object[]{context, downloadFileBean, toastMsg});
            PermissionAspect permissionAspect = PermissionAspect.getInstance();
            AroundClosure invoker = new AddDownloadNowInvoker(
                    new Object[]{context, downloadFileBean, toastMsg, joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = invoker.linkClosureAndJoinPoint(65536);
            Annotation annotation = addDownloadNowAnnotation;
            if (annotation == null) {
                annotation = DownloadApplication.class.getDeclaredMethod("addDownloadNow", Context.class, DownloadFileBean.class, String.class)
                        .getAnnotation(Permission.class);
                addDownloadNowAnnotation = annotation;
            }
            permissionAspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void addDownloadNowAdvice(Context context, DownloadFileBean downloadFileBean, String msg, JoinPoint ajc$tjp_0) throws NoSuchMethodException {
        addDownloadWithAd(context, downloadFileBean, msg);
    }

    /**
     * Each annotation is filled on first use by its matching method and reused afterwards. The
     * static parts are set once by the static initializer below.
     */
    public static Annotation addDownloadAnnotation;
    public static JoinPoint.StaticPart addDownloadStaticPart;
    public static Annotation addDownloadNowAnnotation;
    public static JoinPoint.StaticPart addDownloadNowStaticPart;
    public static Annotation showDownAdAnnotation;
    public static JoinPoint.StaticPart showDownAdStaticPart;

    static {
        // Runs on class initialization, before any static method here can run, so makeJP never
        // sees a null static part. Each signature lists the parameter types and names of
        // addDownload, addDownloadNow or showDownAd.
        Factory aspectFactory = new Factory("DownloadApplication.java", DownloadApplication.class);
        addDownloadStaticPart = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("9", "addDownload",
                        "com.dalbera.android.application.DownloadApplication",
                        "android.content.Context:com.dalbera.android.network.download.DownloadFileBean:java.lang.String",
                        "context:downloadFileBean:toast",
                        "", "void"),
                147);
        addDownloadNowStaticPart = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("9",
                        "addDownloadNow",
                        "com.dalbera.android.application.DownloadApplication",
                        "android.content.Context:com.dalbera.android.network.download.DownloadFileBean:java.lang.String",
                        "context:downloadFileBean:toast",
                        "", "void"),
                161);
        showDownAdStaticPart = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("9",
                        "showDownAd",
                        "com.dalbera.android.application.DownloadApplication",
                        "com.dalbera.android.network.download.DownloadFileBean:java.lang.Runnable",
                        "bean:runnable",
                        "", "void"),
                184);
    }

    @Override
    public void registerDownloadListener() {
        super.registerDownloadListener();
        DownloadManager.getInstance().addListener(this);
        resumeDownloads(this);
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        // The report is wrapped so that any exception, such as a null ext, is printed and never
        // stops the install step that follows.
        try {
            new DownloadReportRequest()
                    .setId(String.valueOf(downloadFileBean.ext.versionId))
                    .setType(1)
                    .setGameId(downloadFileBean.gameId)
                    .setVersionName(downloadFileBean.versionName)
                    .setStartTime(downloadFileBean.startTime)
                    .setCompleteTime(downloadFileBean.completeTime)
                    .setContext(this)
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadHelper.getInstance().installIfNotUpToDate(downloadFileBean, true);
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {

    }

    /**
     * Builds the install task first, then runs it unless the bean carries an expected signature
     * that differs from the installed package's signature.
     */
    public void installDownloadedApk(DownloadFileBean downloadFileBean) {
        String signature = downloadFileBean.ext.sign;
        String packageName = downloadFileBean.pkgName;
        Runnable install = new Runnable() {
            @Override
            public void run() {
                // The parse task takes the icon, the name, the real package name and the saved
                // file from the bean, and reports through an XApkObbAdapter.
                ParseTask parseTask = new ParseTask();
                parseTask.iconPath = downloadFileBean.iconUrl;
                parseTask.appName = downloadFileBean.apkName;
                parseTask.packageName = downloadFileBean.getRealPackageName();
                parseTask.file = new File(downloadFileBean.savePath);
                parseTask.callback = new XApkObbAdapter();
                XApkInstaller.installApks(parseTask);
            }
        };
        // With no expected signature, the install runs without any check.
        if (!TextUtils.isEmpty(signature)) {
            boolean canInstall = true;
            try {
                // An installed app with another signature can't be updated; open its details instead
                Signature sign = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0];
                // The first signing certificate is hashed and compared case-insensitively with the
                // expected value.
                String orgSignature = HashUtils.digest(sign.toByteArray());
                if (!signature.equalsIgnoreCase(orgSignature)) {
                    canInstall = false;
                    SettingModuleUtils.startAppDetailActivity(this, packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (canInstall) {
                install.run();
            }
        } else {
            install.run();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
