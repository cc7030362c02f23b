/*
 * Abstract application base that the host app extends. Its onCreate publishes the object through
 * the static instance field and caches display densities before handing on to BaseApplication.
 * Abstract hooks, filled in by the concrete subclass, cover navigation, downloads, ads, sharing,
 * login, permissions and tracking, so library code such as H5WebViewActivity reaches app features
 * and resources through LibApplication.instance. The concrete methods are thin forwarders that
 * pass arguments unchanged to those hooks under other names, plus helpers that answer package and
 * CPU ABI questions straight from PackageManager and Build. instance is null until onCreate runs,
 * so nothing may use it earlier.
 */
package com.dalbera.lib.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ad.AdConfigType;
import app.base.ad.core.AdRequest;
import app.ad.AdType;
import app.base.lib.application.BaseApplication;
import app.callback.ActionHandler;
import app.callback.Refreshable;
import app.callback.StateListener;
import app.fragment3.WebViewFragment;
import app.callback.PhotoCallback;
import app.model.notice.ItemInfo;
import app.model.notify.NotifyMessage;
import lib.net.request.Request;
import app.presenter.ProgressListener;
import app.crypto.Logger;
import app.download.helper.DownloadStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so instance is only ever set by a concrete subclass that the system creates as the
 * application.
 */
public abstract class LibApplication extends BaseApplication {

    /**
     * ARGB ints: the overlay's alpha byte 0x30 is 48 of 255, about 19% black; the background is
     * opaque with 0xde in each color channel.
     */
    public static int overlayColor = 0x30000000;
    public static int backgroundColor = 0xffdedede;

    /**
     * Assigned at the start of onCreate and null before it; volatile so a thread other than the
     * one that set it sees the assigned object.
     */
    public static volatile LibApplication instance;

    /**
     * Copied from the default display in onCreate; for example density 2.0 means 1 dp is 2 px, and
     * scaledDensity also carries the user's font scale.
     */
    public float density;
    public float scaledDensity;

    public abstract View createGameView(LayoutInflater inflater, GameInfo gameInfo, Refreshable refreshable, ActionHandler handler);

    /**
     * Two overloads; the longer one adds page, requestId and position strings, whose use is up to
     * the subclass.
     */
    public abstract View createDownloadButton(Context context, LayoutInflater inflater, DownloadFileBean bean);

    public abstract View createDownloadButton(Context context, LayoutInflater inflater, DownloadFileBean bean, String page, String requestId, String position);

    /**
     * Not abstract: by default opens the page through WebViewFragment rather than
     * H5WebViewActivity, and a subclass may override it.
     */
    public void openH5Page(Context context, String url, String title) {
        WebViewFragment.openWebPage(context, url, title);
    }

    public abstract void openWebView(Context context, String url);

    public abstract void openBrowser(Context context, String url, String title);

    public abstract void openWebPage(Activity activity, String url, String source);

    public abstract Class getMainClass();

    public abstract void openUrlInApp(Context context, String id);

    public abstract void pickImages(Context context, ArrayList<String> arrayList, int maxCount, PhotoCallback callback);

    public abstract void confirmUnsupportedCpu(Context context, Runnable runnable);

    public abstract void setAppKey(String channelName);
    public abstract void trackPageEnd(String pageName);
    public abstract void cancelNotification(String msgId);

    public abstract void clearAllData();

    public abstract void openCategory(Context context, String categoryId);

    public abstract void openHome(Context context);

    public abstract void refreshGames();

    public abstract void restartApp(Context context);

    public abstract void showLoadingDialog(Context context, CharSequence message);

    public abstract void logStartup(Context context);

    public abstract void initCrash(Context context);

    public abstract void dismissLoadingDialog(Context context);

    public abstract void updateTopicSubscription();

    public abstract void dismissAllDialogs(Context context);

    public abstract void initSdk();

    public abstract Map<String, String> getConfigMap();

    @Override
    public void onCreate() {
        // instance and both densities are set before super.onCreate, so code run from the base
        // onCreate already finds them.
        instance = this;
        Logger.log("onCreate", 22222222);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        super.onCreate();
    }

    public abstract String getSdkVersion();

    public abstract String getLoginUserId();

    public abstract String getVersionName();

    public abstract String getPushToken();

    public abstract int getBuildNumber();

    public abstract String getChannelName();

    public abstract long getCurrentTime();

    public abstract Context getAppContext();

    public abstract String getDeviceModel();

    public abstract String getIssueTypeUrl();

    public abstract String getLanguageCode();

    public abstract void trackActivityPause(FragmentActivity activity);

    public abstract void checkUpdate(Context context);

    public abstract void changeLanguage(String lang);

    public abstract void setTimeCounter(long timeOut, boolean retry);

    public abstract void trackPageStart(String pageName);

    public abstract void refreshRemoteConfig(Request request);

    public abstract void addCallback(DownloadStateListener listener);

    public abstract void addListener(DownloadStateListener listener);

    public abstract void showSplashAd(Context context, AdBean adInfo);

    public abstract void showAd(Context context, AdBean adInfo);

    public abstract void showVideo(Context context, String url, int width, int height);

    public abstract void recordEvent(String eventName, long count, boolean total);

    public abstract void notifyPushMessage(NotifyMessage notifyMessage);

    public abstract void openSharePanel(Context context);

    public abstract void shareToPlatform(Activity activity, String title, String content, String link, String imgUrl);

    public abstract void shareContent(Context context, String title, String content, String url);

    public abstract void showUpdateDialog(Context context);

    public abstract void openDetail(Context context, String id, String isGame);

    public abstract void openDownloadPage(Context context, String url);

    public abstract void openGame(Context context, String startUrl);

    public abstract void openCommentInfo(Context context, String gameId, boolean requireDown, boolean isUser);

    public abstract void attachAdActivity(Activity activity);

    public abstract void detachAdActivity(Activity activity);

    public abstract void handlePushNotification(Context context, Bundle bundle);

    public abstract void openNetworkSettings(Context context, int networkType);

    public abstract void exitApp(Context context);

    public abstract void onExit(Context context);

    public abstract void clickDownloadButton(Context context, GameInfoAndTagBean gameInfoAndTagBean);

    public abstract void bindView(Object obj, View view);

    public abstract Uri getFileUri(Context context, File file);

    public abstract void callMethod(AdType adType, AdConfigType configType, Object[] objArr, Runnable runnable);

    public abstract AdRequest createRequest(AdType adType);

    public abstract void addAccountListener(StateListener listener);

    public abstract void addLoginListener(StateListener listener);

    public abstract String getMsgEnv();

    public abstract String getInviteActivityUrl();

    public abstract boolean isLogin();

    public abstract boolean isGlobalDownloadShareOn();

    public abstract boolean isAdEnabled();

    public abstract boolean isUserLoggedIn();

    public abstract boolean isFirstLaunch();

    public abstract boolean isDebugMode();

    public abstract boolean isNetworkAvailable(Context context);

    public abstract void logout(Context context);

    public abstract CharSequence getLabel(String id);

    public abstract void requestPermission(Activity activity, String type, int mode);

    public abstract void showRecommendedMods(Context context, String packageName, IBinder binder);

    public abstract void showPackageNotSupportedDialog(Context context);

    public abstract List<String> getPermissions();

    public abstract PackageInfo getPackageInfo2(String id);

    public abstract Drawable getAppIcon(PackageInfo packageInfo);

    public abstract String getAppName(PackageInfo packageInfo);

    public abstract void checkPermissionFor(Context context, String id) throws NoSuchMethodException;

    public abstract void startLogin(Context context);

    public abstract void startMain(Context context);

    /**
     * Declared to throw NoSuchMethodException, so callers must catch or declare it;
     * checkPermissionFor and openPermission are declared the same way.
     */
    public abstract void trackActivityResume(FragmentActivity activity) throws NoSuchMethodException;

    public abstract void prepareUploadTokens(List<String> pathList, List<String> keyList, int type, Object[] args, ProgressListener listener);

    public abstract void refreshDownloadStatus(Context context, GameInfoAndTagBean gameInfoAndTagBean, DownloadStateListener downloadStateListener);

    public abstract void openPictureViewer(Context context, List<PictureViewItemBean> arrayList, int i2, boolean z);

    public abstract void showShareDialog(Context context, String text, String url, String imageUrl);

    /**
     * Overload of refreshDownloadStatus that takes a DownloadFileBean instead of a
     * GameInfoAndTagBean, with the same listener type.
     */
    public abstract void refreshDownloadStatus(Context context, DownloadFileBean downloadFileBean, DownloadStateListener downloadStateListener);

    public abstract void shareNewVersion(Context context);

    public abstract void saveDownloadRecord(ItemInfo item);

    public abstract void postToMainThread(Runnable runnable);

    public abstract void reportException(Context context, Exception exception);

    public abstract Context wrapContext(Context context);

    public abstract CharSequence getAppLabel();

    public abstract void shareInviteCode(Context context);

    public abstract void openTkMain(Context context);

    public abstract CharSequence getSearchHint();

    public abstract CharSequence formatText(String text);

    public abstract void openMainPage(Context context);

    public abstract void openCompilation(Context context, AdBean bean);

    public abstract void openUserCenter(Context context);

    public abstract void showRebootDialog(Context context, Exception e);

    public abstract void updateVipState(String userId, long subscriptionExpire, boolean vipFlag);

    public abstract void openPermission(Context context, String name) throws NoSuchMethodException;

    /**
     * Runs an action that needs a signed-in user.
     */
    public abstract void runAction(Runnable runnable);

    /**
     * The installed package, or null when it is not installed.
     */
    public PackageInfo getInstalledPackageInfo(String packageName) {
        // Asks PackageManager directly with no extra flags; a package that is not installed throws
        // NameNotFoundException, which, like any other exception, is turned into null, so callers
        // must null-check.
        try {
            return getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True on a device that runs no 64-bit code.
     */
    public boolean isOnly32Bit() {
        // Example: a device that lists only armeabi-v7a has an empty 64-bit list and gets true;
        // one listing arm64-v8a gets false.
        return Build.SUPPORTED_64_BIT_ABIS.length == 0;
    }

    /**
     * True on a 32-bit phone; the same test as isOnly32Bit.
     */
    public boolean is32Bit() {
        return isOnly32Bit();
    }

    /**
     * True when the device can run 32-bit code.
     */
    public boolean supports32Bit() {
        // A 64-bit-only device lists no 32-bit ABIs and gets false, so this is not the negation of
        // isOnly32Bit: a device with both kinds gets true here and false there.
        return Build.SUPPORTED_32_BIT_ABIS.length > 0;
    }

    public abstract void startGameSearchActivity(Context context);

    public abstract void startGameManagerActivity(Context context);

    /**
     * The same game manager page as startGameManagerActivity.
     */
    public void startNewGameManagerActivity(Context context) {
        startGameManagerActivity(context);
    }

    // The names the older pages (com.dalbera.lib.fragment and its users) call the hooks by.

    public void bind(Object obj, View view) {
        // Each forwarder from here down passes its arguments unchanged to an abstract hook, so the
        // behavior lives in the subclass's implementation of that hook.
        bindView(obj, view);
    }

    public void onPageStart(String pageName) {
        trackPageStart(pageName);
    }

    public void onPageEnd(String pageName) {
        // Pairs with onPageStart; both forward the same pageName to the tracking hooks.
        trackPageEnd(pageName);
    }

    public void showDlgLoading(Context context, CharSequence message) {
        showLoadingDialog(context, message);
    }

    public void closeDlgLoading(Context context) {
        dismissLoadingDialog(context);
    }

    public void dismissDialog(Context context) {
        // Forwards to dismissAllDialogs, so every dialog for that context is meant, not one chosen
        // dialog.
        dismissAllDialogs(context);
    }

    public void showDlgReboot(Context context, Exception e) {
        showRebootDialog(context, e);
    }

    /**
     * The reward menu entry: invites friends (signed-in users only).
     */
    public void showDlgReward(final Context context) {
        // shareInviteCode runs only if and when runAction invokes this Runnable, which keeps a
        // reference to context until then.
        runAction(new Runnable() {
            @Override
            public void run() {
                shareInviteCode(context);
            }
        });
    }

    public void startWebViewActivity(Context context, String url, String title) {
        // Goes through openH5Page, so a subclass that overrides openH5Page changes this path too.
        openH5Page(context, url, title);
    }

    public void startCommentInfoActivity(Context context, String id, boolean isFlag, boolean isGame) {
        // Order is kept: id goes to gameId, isFlag to requireDown and isGame to isUser.
        openCommentInfo(context, id, isFlag, isGame);
    }

    public void startPictureViewActivity(Context context, List<PictureViewItemBean> list, int position, boolean isGif) {
        // position and isGif fill openPictureViewer's i2 and z in that order.
        openPictureViewer(context, list, position, isGif);
    }

    public PackageInfo getPackageInfo(String packageName) {
        // Delegates to the abstract getPackageInfo2, unlike getInstalledPackageInfo, which queries
        // PackageManager itself.
        return getPackageInfo2(packageName);
    }

    public String getChannel() {
        return getChannelName();
    }

    public void testCheckUpdate(Context context) {
        // Runs the same checkUpdate hook as any other caller.
        checkUpdate(context);
    }

    /**
     * The notice that a package cannot be handled here, with where to get help.
     */
    public void showApkNotSupport(Context context) {
        showPackageNotSupportedDialog(context);
    }

    /**
     * Undoes addLoginListener.
     */
    public abstract void removeLoginListener(StateListener listener);
}
