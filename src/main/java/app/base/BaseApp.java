/*
 * Implements the application-level hooks declared by LibApplication, so library modules can reach
 * the app's dialogs, navigation, downloads, ads, sharing, push, analytics and account state
 * through one object. Most methods hand the call to a singleton helper or to a page's static start
 * method. The ones with real logic are the ad gate in callMethod, the VIP bookkeeping in
 * setTimeCounter and updateVipState, and the styled message built in
 * showPackageNotSupportedDialog. AdStateHolder is shared state: callMethod writes the download
 * bean into it, and the ad listener reads it back when the ad is shown or fails.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.activity.WakeupActivity;
import com.dalbera.android.app.InitActivity;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.network.download.NetworkChangeHelper;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.android.widget.tk.TkDownloadBtn;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.fcm.FCMApp;
import com.dalbera.lib.settings.bean.InviteBean;
import com.dalbera.android.bean.user.UserInfoBean;

import app.ad.AdConfigType;
import app.base.ad.core.AdRequest;
import app.ad.AdType;
import app.core.ad.manage.control.AdController;
import app.core.ad.manage.listener.AdListener;
import app.ad.record.AdStatusManager;
import app.bean.ResultBean;
import app.model.notify.NotifyMessage;
import app.model.notice.ItemInfo;
import app.callback.ActionHandler;
import app.callback.ItemClickListener;
import app.callback.Refreshable;
import app.callback.StateListener;
import app.core.lib.data.channel.ChannelHelper;
import app.dialog.BaseDialog;
import app.core.lib.dialog.LoadingDialog;
import app.dialog.NoticeDialog;
import app.launcher.ActivityLauncher;
import app.core.lib.page.common.SharePanelPage;
import app.presenter.ProgressListener;
import app.callback.PhotoCallback;
import app.core.SettingConfigHelper;
import lib.net.request.Request;
import app.net.callback.RequestCallback;
import app.msg.request.FcmAccountRequest;
import app.settings.mod.request.InviteCodeRequest;
import app.core.lib.settings.manager.AppExitHelper;
import app.config.manager.ConfigManager;
import app.core.lib.settings.share.ShareBean;
import app.crypto.CacheManager;
import app.util.UrlHelper;
import app.span.SpanUtils;
import app.crypto.EventTracker;
import app.crypto.FileUtils;
import android.text.style.ClickableSpan;
import app.download.helper.DownloadHelper;
import app.download.helper.DownloadManager;
import app.download.helper.DownloadStateListener;
import app.core.main.download.request.record.DownloadRecordRequest;
import app.core.main.helper.PackageInfoHelper;
import app.core.main.helper.VersionHelper;
import app.navigate.ManagerModuleUtils;
import app.navigate.DetailNavigator;
import app.notification.AppNotificationHelper;
import app.startup2.ImageUploader;
import app.core.main.helper.view.RichTextHelper;
import app.core.main.helper.view.ad.state.AdStateHolder;
import app.fragment.MainFragment;
import app.fragment.game.comment.CommentInfoFragment;
import app.core.main.page.game.share.ShareContentPage;
import app.ralvivio.RalviVioDetailFragment;
import app.fragment3.WebViewFragment;
import app.core.main.page.game.web.WindowTokenPage;
import login.fragment.LoginFragment;
import app.core.main.page.network.NetworkSettingsPage;
import app.config.manager.AppUpdateManager;
import app.ranking.home.HomeRankPagerFragment;
import app.core.main.record.cache.DownloadRecordCache;
import app.core.main.share.dialog.ShareDialog;
import app.core.main.system.util.SystemHelper;
import app.core.module.resource.update.ResourceUpdater;
import app.core.plugin.account.login.config.LoginConfig;
import app.navigate.SettingModuleUtils;
import app.core.plugin.user.manager.UserDataManager;
import app.core.plugin.user.manager.UserLanguageHelper;
import login.impl.UserManager2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import ken.android.view.ViewInjector;
import net.playmods.R;

/**
 * Kept abstract; PackageReceiverApp and UsageStatsApp add startup and permission behaviour on top
 * of it.
 */
public abstract class BaseApp extends LibApplication {

    /**
     * Used by showPackageNotSupportedDialog both as the visible tail of its last link and as the
     * page that link opens.
     */
    public static final String DOWNLOAD_URL = "http://m.appstore.example/download.html";

    /**
     * Drawn once when the application object is constructed, so it stays fixed for the life of the
     * process and can differ only between launches.
     */
    public boolean randomFlag = new Random().nextBoolean();

    @Override
    public void dismissAllDialogs(Context context) {
        CacheManager.getInstance().dismissDialog(context);
    }

    @Override
    public void dismissLoadingDialog(Context context) {
        // Unlike dismissAllDialogs, this closes only the cached dialog of the LoadingDialog class
        // and leaves any others open.
        CacheManager.getInstance().dismissDialog(context, LoadingDialog.class);
    }

    @Override
    public void shareInviteCode(Context context) {
        // Fetches the user's invite code asynchronously. The share dialog opens only from the
        // success callback; nothing is shown on failure or when the result carries no data.
        Request<InviteBean> useCase = new InviteCodeRequest();
        useCase.setCallback(new RequestCallback<InviteBean>() {
            @Override
            public void onFailure(ResultBean<InviteBean> event) {
                super.onFailure(event);
            }

            @Override
            public void onSuccess(ResultBean<InviteBean> event) {
                super.onSuccess(event);
                if (event != null && event.data != null) {
                    ShareBean bean = new ShareBean();
                    bean.content = event.data.code;
                    // The code is both the shared text and the invite query parameter, and no
                    // image is attached.
                    bean.url = "https://resource.appstore.example/dev/html/invite/index.html?invite=" + event.data.code;
                    bean.imageUrl = "";
                    bean.copyTip = BaseApp.this.getString(R.string.playmods_text_invitation_code_copied);
                    ShareDialog.show(context, bean);
                }
            }
        });
        useCase.execute();
    }

    @Override
    public void attachAdActivity(Activity activity) {
        AdStateHolder.getInstance().attach(activity);
    }

    @Override
    public void detachAdActivity(Activity activity) {
        AdStateHolder.getInstance().detach(activity);
    }

    @Override
    public void trackActivityPause(FragmentActivity activity) {
        // Session timing is reported against the application context, not the activity passed in.
        MobclickAgent.onPause(this);
    }

    @Override
    public void trackActivityResume(FragmentActivity activity) throws NoSuchMethodException {
        MobclickAgent.onResume(this);
        // Resuming any activity is also the point where downloads held back by a network change
        // are restarted.
        NetworkChangeHelper.resumePendingDownloads();
    }

    @Override
    public void showUpdateDialog(Context context) {
        AppUpdateManager.getInstance().prepareUpdateDialog(context);
    }

    @Override
    public void refreshRemoteConfig(Request request) {
        // The request argument is unused. Every call refreshes ad configuration, then app
        // configuration, then sends the current push token to the server again.
        AdController.getInstance().refreshConfig();

        ConfigManager.getInstance().refresh();

        FcmAccountRequest.getInstance().setKey(FCMApp.getInstance().getToken()).execute();
    }

    @Override
    public String getChannelName() {
        return ChannelHelper.getInstance().getChannel();
    }

    @Override
    public void openTkMain(Context context) {
        TkMainActivity.start(context);
    }

    @Override
    public boolean isFirstLaunch() {
        return ConfigManager.getInstance().isFirstLaunch();
    }

    @Override
    public void updateTopicSubscription() {
        FCMApp.getInstance().updateTopicSubscription();
    }

    @Override
    public void addListener(DownloadStateListener result) {
        DownloadManager.getInstance().addListener(result);
    }

    @Override
    public void addCallback(DownloadStateListener result) {
        DownloadManager.getInstance().addCallback(result);
    }

    @Override
    public PackageInfo getPackageInfo2(String s) {
        try {
            // Flag 0 asks for the basic package record only.
            return getPackageManager().getPackageInfo(s, 0);
        } catch (Exception ignore) { }

        // A package that isn't installed and a lookup error both yield an empty PackageInfo rather
        // than null, so callers must check its fields (packageName is null) instead of testing for
        // null.
        return new PackageInfo();
    }

    @Override
    public String getAppName(PackageInfo info) {
        return PackageInfoHelper.loadLabel(instance.getPackageManager(), info);
    }

    @Override
    public Drawable getAppIcon(PackageInfo info) {
        return PackageInfoHelper.loadIcon(instance.getPackageManager(), info, true);
    }

    @Override
    public boolean isUserLoggedIn() {
        return UserManager2.getInstance().isLogin();
    }

    @Override
    public List<String> getPermissions() {
        return ConfigManager.getInstance().getPermissions();
    }

    @Override
    public void refreshDownloadStatus(Context context, DownloadFileBean fileBean, DownloadStateListener callback) {
        DownloadHelper.refreshDownloadStatus(fileBean, callback);
    }

    @Override
    public void showLoadingDialog(Context context, CharSequence msg) {
        // Reuses the LoadingDialog already cached for this context, so repeated calls update one
        // dialog's message instead of stacking new dialogs.
        LoadingDialog dialog = (LoadingDialog) CacheManager.getInstance().getDialog(context, LoadingDialog.class);
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        dialog.setMessage(msg);
        CacheManager.getInstance().showDialog(context, dialog);
    }

    @Override
    public void showVideo(Context context, String url, int adId, int jumpTime) {
        HomeRankPagerFragment.start(context, url, adId, jumpTime);
    }

    @Override
    public void saveDownloadRecord(ItemInfo item) {
        // Stores the record locally first, then reports it. The request's setters receive version,
        // packageName, title, size and url, in that order.
        DownloadRecordCache.save(item);
        new DownloadRecordRequest().setId(item.version).setName(item.packageName).setResourceUrl(item.title).setType(item.size).setExtra(item.url).execute();
    }

    @Override
    public String getVersionName() {
        return VersionHelper.getInstance().getVersionName();
    }

    @Override
    public String getInviteActivityUrl() {
        String url = ConfigManager.getInstance().getInviteActivityUrl();
        // Falls back to a built-in page when the remote config has no URL, so the result is never
        // empty.
        if (TextUtils.isEmpty(url)) {
            return "https://resource.appstore.example/prd/html/inviteEvents.html";
        }
        return url;
    }

    @Override
    public void callMethod(AdType adType, AdConfigType adConfigType, Object[] args, Runnable run) {
        DownloadFileBean needDownFile = null;
        // Cleared on every call, so a bean left over from an earlier ad cannot be read by this
        // call's listener.
        AdStateHolder.getInstance().setDownloadBean(null);

        if (AdType.APK_DOWN.equals(adType)) {
            // Only download ads look at the arguments; if several DownloadFileBeans are passed,
            // the last one wins.
            for (Object arg : args) {
                if (arg instanceof DownloadFileBean) {
                    needDownFile = (DownloadFileBean) arg;
                }
            }
        }

        // The ad is skipped only when all of these hold: it is a download ad, a bean was found,
        // the bean does not force an ad, and AdController says no ad is due. For example, a bean
        // with mustShowAd false that AdController rejects runs the action at once, with no ad.
        if (AdType.APK_DOWN.equals(adType) && Objects.nonNull(needDownFile)
                && !needDownFile.mustShowAd && !AdController.getInstance().shouldShowAd(needDownFile)) {
            // For the app's own package, the home screen is opened before the action runs.
            if (needDownFile.isOwner()) {
                ManagerModuleUtils.openHome(instance);
            }
            run.run();
            return;
        }

        // Only own-package beans are stored, so the toast in onAdFailed and the marking in
        // onAdShown apply to them alone.
        if (Objects.nonNull(needDownFile) && needDownFile.isOwner()) {
            AdStateHolder.getInstance().setDownloadBean(needDownFile);
        }

        // The pending action runs when the ad closes, fails or is skipped; being shown or clicked
        // does not run it.
        AudienceApp.showAd(this, adType, adConfigType, new AdListener() {
            @Override
            public void onAdClosed() {
                run.run();
            }

            @Override
            public void onAdFailed(AdType type) {
                // The action still runs on failure; the toast is an extra notice given only for
                // own-package download ads.
                run.run();
                DownloadFileBean bean = AdStateHolder.getInstance().getDownloadBean();
                if (Objects.nonNull(bean) && bean.isOwner() && AdType.APK_DOWN.equals(type)) {
                    EventTracker.getInstance().showToast(R.string.playmods_toast_goto_ad_by_down);
                }
            }

            @Override
            public void onAdSkipped() {
                run.run();
            }

            // Remembers that the game's download ad was shown, so it is not asked for again.
            @Override
            public void onAdShown() {
                // This bean is non-null only when callMethod stored an own-package bean for this
                // call.
                DownloadFileBean bean = AdStateHolder.getInstance().getDownloadBean();
                if (Objects.nonNull(bean)) {
                    AdStatusManager.getInstance().markShown(bean.gameId);
                }
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    @Override
    public View createDownloadButton(Context context, LayoutInflater inflater, DownloadFileBean bean) {
        // Passes empty page, request id and position values for the statistics fields.
        return createDownloadButton(context, inflater, bean, "", "", "");
    }

    @Override
    public View createDownloadButton(Context context, LayoutInflater inflater, DownloadFileBean bean, String page, String requestId, String position) {
        // The button is inflated without a parent, so the layout supplies no params; they are set
        // below to MATCH_PARENT (-1) in both directions.
        GameDownloadHorizontalIBtn btn = (GameDownloadHorizontalIBtn) inflater.inflate(R.layout.dlg_app_update_btn, null);
        btn.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        btn.bindDownloadBean(bean, true, false);
        btn.setStatsAll(page, requestId, position);
        return btn;
    }

    @Override
    public String getIssueTypeUrl() {
        // Builds a format string around the base URL: "%s" for the base when it starts with http,
        // a slash if the base lacks one, then "%s/issue/type" for the language. For a base B with
        // no trailing slash and language en, the result is B/en/issue/type.
        String url = UrlHelper.getBaseUrl();
        StringBuilder builder = new StringBuilder();
        if (url.startsWith("http")) {
            builder.append("%s");
        }
        if (!url.endsWith("/")) {
            builder.append("/");
        }
        builder.append("%s/issue/type");
        return String.format(builder.toString(), UrlHelper.getBaseUrl(), SettingConfigHelper.getInstance().getLanguage());
    }

    @Override
    public View createGameView(LayoutInflater inflater, GameInfo info, Refreshable refresh, ActionHandler down) {
        TkDownloadBtn btn = (TkDownloadBtn) inflater.inflate(R.layout.tk_main_down_btn_layout, null);
        btn.setOnTKDownBtnClickAction(refresh);
        btn.setOnDownAction(down);
        btn.setGameInfoBean(info);
        return btn;
    }

    @Override
    public void showRecommendedMods(Context context, String packageName, IBinder binder) {
        WindowTokenPage.start(context, packageName, binder);
    }

    @Override
    public void prepareUploadTokens(List<String> pathList, List<String> keyList, int type, Object[] args, ProgressListener listener) {
        ImageUploader.prepareUploadTokens(pathList, keyList, type, args, listener);
    }

    @Override
    public void clearAllData() {
        UserManager2.getInstance().clearData();
    }

    @Override
    public void openNetworkSettings(Context context, int networkType) {
        NetworkSettingsPage.start(context, networkType);
    }

    @Override
    public boolean isGlobalDownloadShareOn() {
        return ConfigManager.getInstance().isGlobalDownloadShareOn();
    }

    @Override
    public CharSequence getSearchHint() {
        String hint = ConfigManager.getInstance().getHotWord();
        if (TextUtils.isEmpty(hint)) {
            hint = getString(R.string.playmods_hint_input_search);
        }
        return hint;
    }

    @Override
    public CharSequence formatText(String text) {
        return RichTextHelper.getInstance().parse(text);
    }

    @Override
    public Class getMainClass() {
        return InitActivity.class;
    }

    @Override
    public String getMsgEnv() {
        return ConfigManager.getInstance().getMsgEnv();
    }

    @Override
    public void changeLanguage(String lang) {
        // Stores the new language, updates push and user data and reloads resources before
        // relaunching the main screen on its first tab, so the rebuilt UI reads the new setting.
        SettingConfigHelper.getInstance().setLanguage(lang);
        FCMApp.updateLanguage(lang);
        UserDataManager.getInstance().refresh();
        ResourceUpdater.getInstance().reload(this);
        UserLanguageHelper.getInstance().setLanguage(lang);
        MainFragment.launchWithTab(this, 0);
    }

    @Override
    public void cancelNotification(String id) {
        if (!TextUtils.isEmpty(id)) {
            // The notification id is the string's hashCode, so ids with equal hashes cancel the
            // same notification; null or empty ids are ignored.
            AppNotificationHelper.getInstance().cancelNotification(id.hashCode());
        }
    }

    @Override
    public void trackPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void trackPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void addAccountListener(StateListener listener) {
        UserManager2.getInstance().addListener(listener);
    }

    @Override
    public void requestPermission(Activity activity, String permission, int requireCode) {
        ManagerModuleUtils.requestPermission(activity, permission, requireCode);
    }

    @Override
    public boolean isAdEnabled() {
        // Returns the user's VIP status; createRequest uses it to supply no ads to VIP users.
        return UserManager2.getInstance().isVipUser();
    }

    @Override
    public AdRequest createRequest(AdType adType) {
        // A null result means no ad: either the user is a VIP, or the ad loader has not been
        // created yet.
        if (isAdEnabled()) {
            return null;
        }
        if (AudienceApp.adLoader == null) {
            return null;
        }
        return AudienceApp.adLoader.getAd(adType);
    }

    @Override
    public void notifyPushMessage(NotifyMessage message) {
        AppNotificationHelper.getInstance().notifyPushMessage(message);
    }

    @Override
    public void clickDownloadButton(Context context, GameInfoAndTagBean bean) {
        // Converts the game into a DownloadFileBean and triggers the same path as pressing a
        // download button, with no extra arguments.
        DownloadFileBean localBean = DownloadFileBean.buildDownloadFileBean(bean.getGame());
        DownloadHelper.getInstance().onDownloadButtonClick(context, localBean, null, null);
    }

    @Override
    public void setAppKey(String appKey) {
        LoginConfig.getInstance().setAppKey(appKey);
    }

    @Override
    public void refreshDownloadStatus(Context context, GameInfoAndTagBean bean, DownloadStateListener callback) {
        DownloadHelper.refreshDownloadStatus(DownloadFileBean.buildDownloadFileBean(bean.getGame()), callback);
    }

    @Override
    public Uri getFileUri(Context context, File file) {
        return SystemHelper.getFileUri(context, file);
    }

    @Override
    public void handlePushNotification(Context context, Bundle extra) {
        FCMApp.getInstance().handleNotification(context, extra);
    }

    @Override
    public void openHome(Context context) {
        ManagerModuleUtils.openHome(context);
    }

    @Override
    public void openMainPage(Context context) {
        MainFragment.launchWithTab(context, 0);
    }

    @Override
    public void openGame(Context context, String gameId) {
        DetailNavigator.openDetailById(context, gameId);
    }

    @Override
    public void openCompilation(Context context, AdBean bean) {
        CompilationsItem item = new CompilationsItem();
        // Only the ad's object id and name are carried over to the compilation page.
        item.id = bean.objId;
        item.title = bean.name;
        RalviVioDetailFragment.start(context, item);
    }

    @Override
    public void openPictureViewer(Context context, List<PictureViewItemBean> list, int current, boolean isGif) {
        DetailNavigator.openPictureViewer(context, list, current, isGif);
    }

    @Override
    public void openDetail(Context context, String topicId, String tagId) {
        // Only the topic id is used to open the detail page.
        DetailNavigator.openDetailById(context, topicId);
    }

    @Override
    public void openCategory(Context context, String tagId) {
        EventTracker.getInstance().showToast(tagId);
        MainFragment.launchWithTab(context, MainFragment.TAB_USER);
    }

    @Override
    public void openUserCenter(Context context) {
        MainFragment.launchWithTab(context, MainFragment.TAB_USER);
    }

    @Override
    public void openBrowser(Context context, String url, String subject) {
        FileUtils.openUrl(context, url);
    }

    @Override
    public void openWebView(Context context, String url) {
        WebViewFragment.openWebPage(context, url, null);
    }

    @Override
    public void openUrlInApp(Context context, String url) {
        WebViewFragment.openWebPage(context, url, null);
    }

    @Override
    public void openDownloadPage(Context context, String url) {
        // String.valueOf turns a null url into the text "null" rather than passing null on.
        DetailNavigator.openDownloadPage(context, String.valueOf(url));
    }

    @Override
    public void openCommentInfo(Context context, String gameId, boolean requireDown, boolean isUser) {
        CommentInfoFragment.launch(context, gameId, requireDown, isUser);
    }

    @Override
    public void openWebPage(Activity activity, String url, String source) {
        WebViewFragment.openWebPage(activity, url, null);
    }

    @Override
    public void openSharePanel(Context context) {
        SharePanelPage.start(context);
    }

    /**
     * Arguments map by position: text (with the site name appended) goes into content, url into
     * url and imageUrl into imageUrl.
     */
    @Override
    public void showShareDialog(Context context, String text, String url, String imageUrl) {
        ShareBean shareInfo = new ShareBean();
        shareInfo.content = text + "｜appstore.example";
        shareInfo.url = url;
        shareInfo.imageUrl = imageUrl;
        ShareDialog.show(context, shareInfo);
    }

    @Override
    public void shareToPlatform(Activity activity, String platform, String share, String title, String content) {
        ShareBean shareBean = new ShareBean();
        // The platform and share texts are joined by a newline into the content; title goes into
        // url and content into imageUrl.
        shareBean.content = platform + "\n" + share;
        shareBean.url = title;
        shareBean.imageUrl = content;
        ShareDialog.show(activity, shareBean);
    }

    @Override
    public void shareContent(Context context, String tag, String title, String content) {
        ShareContentPage.start(context, tag, title, content);
    }

    @Override
    public void showAd(Context context, AdBean adBean) {
        AdBean.checkAndGoto(context, adBean);
    }

    @Override
    public void onExit(Context context) {
        AppExitHelper.getInstance().exit(context);
    }

    @Override
    public void confirmUnsupportedCpu(Context context, Runnable run) {
        // The action runs only from the positive button; closing the dialog any other way runs
        // nothing.
        NoticeDialog.Builder eDialog = new NoticeDialog.Builder(context);
        eDialog
                .setMessage(R.string.playmods_dlg_notice_cpu_not_support)
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BaseDialog dialog) {
                        run.run();
                    }
                }).show();
    }

    @Override
    public void startLogin(Context context) {
        LoginFragment.startLoginActivitySimple(context);
    }

    @Override
    public void checkUpdate(Context context) {
        AppUpdateManager.getInstance().checkUpdate(context, false);
    }

    @Override
    public void logout(Context context) {
        UserManager2.getInstance().logout();
    }

    @Override
    public void exitApp(Context context) {
        AppExitHelper.getInstance().exit(context);
    }

    @Override
    public void restartApp(Context context) {
        WakeupActivity.restart(context);
    }

    @Override
    public void pickImages(Context context, ArrayList<String> images, int requestCode, PhotoCallback listener) {
        ManagerModuleUtils.o(context, images, requestCode, listener);
    }

    @Override
    public void showRebootDialog(Context context, Exception e) {
        // Only an IOException shows the dialog; any other exception is ignored.
        if (e instanceof IOException) {
            NoticeDialog.Builder eDialog = new NoticeDialog.Builder(context);
            eDialog
                    .setMessage(R.string.playmods_dlg_azq_notice_content)
                    .setNegativeText(R.string.playmods_dlg_azq_notice_close)
                    .setPositiveText(R.string.playmods_dlg_azq_notice_reboot)
                    .setPositiveListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View v, BaseDialog dialog) {
                            // The restart is launched from the application context, not from the
                            // dialog's context.
                            ActivityLauncher.startIntent(instance, new Intent(instance, WakeupActivity.class));
                        }
                    }).show();
        }
    }

    @Override
    public void setTimeCounter(long currentTime, boolean isVip) {
        // Updates the stored VIP flag and expiry only when they change. If the stored and new
        // values are both VIP with the same expiry, or neither is VIP, the method returns.
        // Otherwise (for example, stored VIP and isVip false) both fields are overwritten on the
        // cached bean at once, and saving it is queued through instance.post.
        UserInfoBean info = UserManager2.getInstance().getUserInfo();
        if (info.vipFlag && isVip) {
            if (info.subscriptionExpire == currentTime) {
                return;
            }
        }

        if (!info.vipFlag && !isVip) {
            return;
        }
        info.vipFlag = isVip;
        info.subscriptionExpire = currentTime;
        instance.post(new Runnable() {
            @Override
            public void run() {
                UserManager2.getInstance().saveUserInfo(info);
            }
        });
    }

    @Override
    public void updateVipState(String userId, long subscriptionExpire, boolean vipFlag) {
        UserInfoBean info = UserManager2.getInstance().getUserInfo();
        // Updates only when the id matches the stored user's id; other ids are ignored. Unlike
        // setTimeCounter, it saves even when nothing changed.
        if (info.userId.equals(userId)) {
            info.vipFlag = vipFlag;
            info.subscriptionExpire = subscriptionExpire;
            instance.post(new Runnable() {
                @Override
                public void run() {
                    UserManager2.getInstance().saveUserInfo(info);
                }
            });
        }
    }

    @Override
    public long getCurrentTime() {
        UserInfoBean info = UserManager2.getInstance().getUserInfo();
        // Returns the stored subscription expiry, the same value that setTimeCounter and
        // updateVipState write.
        return info.subscriptionExpire;
    }

    @Override
    public void showPackageNotSupportedDialog(Context context) {
        // Builds the message from eight string pieces in order: 1 plain, 2 bold, 3 in norColor, 4
        // plain plus a space, 5 as a blue underlined link to help, 6 in norColor, 7 plain, and 8
        // followed by DOWNLOAD_URL as a second link that opens that page.
        final int color = getResources().getColor(R.color.color_blue);
        final int norColor = -5921363;

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.playmods_dlg_ad_action_not_support_content_1));
        SpanUtils.appendSpan(builder, new CharacterStyle() {
            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setFakeBoldText(true);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_2));

        SpanUtils.appendSpan(builder, new CharacterStyle() {
            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(norColor);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_3));

        builder.append(getString(R.string.playmods_dlg_ad_action_not_support_content_4));
        builder.append(" ");

        // The span both handles the tap and overrides the draw state, so the link's colour and
        // underline come from here rather than from the theme.
        SpanUtils.appendSpan(builder, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ManagerModuleUtils.openHelp(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(color);
                tp.setUnderlineText(true);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_5));

        SpanUtils.appendSpan(builder, new CharacterStyle() {
            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(norColor);
            }
        }, getString(R.string.playmods_dlg_ad_action_not_support_content_6));

        builder.append(getString(R.string.playmods_dlg_ad_action_not_support_content_7));


        SpanUtils.appendSpan(builder, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                FileUtils.getInstance().openUrl(DOWNLOAD_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(color);
                tp.setUnderlineText(true);
            }
        }, new StringBuilder(getString(R.string.playmods_dlg_ad_action_not_support_content_8)).append(DOWNLOAD_URL));

        new NoticeDialog.Builder(context)
                .setMessage(builder)
                .setPositiveText(R.string.playmods_text_ok).show();
    }

    @Override
    public String getLanguageCode() {
        return SettingConfigHelper.getInstance().getLanguage();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public void addLoginListener(StateListener listener) {
        UserManager2.getInstance().addListener(listener);
    }

    @Override
    public String getPushToken() {
        return SettingConfigHelper.getInstance().getPushInfo().pushToken;
    }

    @Override
    public void openPermission(Context context, String name) throws NoSuchMethodException {
        SettingModuleUtils.startAppDetailActivity(context, name);
    }

    @Override
    public Context wrapContext(Context newBase) {
        return null;
    }

    @Override
    public int getBuildNumber() {
        return 2023041915;
    }

    @Override
    public String getSdkVersion() {
        return "2.3.2";
    }

    /**
     * The signed-in user's id ("" when signed out); push messages compare their receiver with it.
     */
    @Override
    public String getLoginUserId() {
        return UserManager2.getInstance().getUserId();
    }

    @Override
    public void bindView(Object object, View root) {
        ViewInjector.inject(object, root);
    }
}
