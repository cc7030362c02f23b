package com.dalbera.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.ad.applovin.AppLovinAdApp;
import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.app.InitActivity;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.fragment.game.search.GameSearchFragment;
import com.dalbera.android.fragment.manager.GameManagerFragment;
import com.dalbera.android.network.download.NetworkChangeHelper;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fcm.FCMApp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ad.lifecycle.ActivityLifecycleTracker;
import app.aspect.StatisticAspect;
import app.base.AppStartInvoker;
import app.base.RunnableHost;
import app.callback.StateListener;
import app.config.manager.ConfigManager;
import app.core.main.helper.PackageInfoHelper;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;
import app.core.LanguageManager;
import app.launcher.ActivityLauncher;
import app.navigate.SettingModuleUtils;
import app.startup2.ClipboardChecker;
import app.statistics.details.CpuLaunchKeys;
import login.fragment.LoginFragment;
import login.impl.UserManager2;

import net.playmods.R;

/**
 * The application object (android:name of the manifest's application): the last link of the
 * chain BaseApplication, LibApplication, BaseApp, PackageReceiverApp, UsageStatsApp,
 * DownloadApplication, RunnableHost. At start it brings up push (FCMApp), the network listener
 * that resumes downloads on Wi-Fi, the activity trackers (ads, clipboard share codes) and reports
 * the launch by CPU type.
 */
public class DalberaApplication extends RunnableHost {

    public static final String TAG = "DalberaApplication";

    /**
     * The running application, set first thing in onCreate. It hides LibApplication.instance with
     * this type, so callers reach the members declared here.
     */
    public static DalberaApplication instance;

    /**
     * Typeface of the texts the app draws itself.
     */
    public Typeface typeface = Typeface.DEFAULT;

    /**
     * Set by onMainLaunched: the next activity created is the main screen's host.
     */
    private boolean mainLaunching;

    /**
     * Whether the main screen has been opened in this process.
     */
    private boolean mainLaunched;

    public static JoinPoint.StaticPart launchStaticPart;
    public static Annotation launchAnnotation;

    static {
        Factory factory = new Factory("DalberaApplication.java", DalberaApplication.class);
        launchStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "reportLaunch", "com.dalbera.android.application.DalberaApplication",
                        "com.dalbera.lib.annotation.StatisticBean", "bean", "", "void"), 0);
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    @Override
    public void initialize() {
        super.initialize();
        logStartup(this);
        initCrash(this);
        initSdk();
        AudienceApp.adLoader = AppLovinAdApp.INSTANCE;
        NetworkChangeHelper.registerNetworkListener();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        registerActivityLifecycleCallbacks(new MainScreenTracker());
        reportLaunch(new StatisticBean(isOnly32Bit() ? CpuLaunchKeys.launch32Label : CpuLaunchKeys.launch64Label));
    }

    /**
     * Called once the main screen has been asked for: refreshes the remote config (ads, base
     * config, push registration), marks the next activity as the main screen, whose resumes check
     * the clipboard for a share code, and opens a push message kept by FCMApp.
     */
    public void onMainLaunched() {
        mainLaunching = true;
        mainLaunched = true;
        refreshRemoteConfig(null);
        // A push message tapped before the main screen was up is opened now.
        handlePushNotification(this, new Bundle());
    }

    public boolean isMainLaunched() {
        return mainLaunched;
    }

    /**
     * Opens the app-clear page (after the storage permission check).
     */
    @Override
    public void startGameSearchActivity(Context context) {
        ActivityLauncher.startFragment(context, GameSearchFragment.class, getString(R.string.playmods_text_search));
    }

    @Override
    public void startGameManagerActivity(Context context) {
        ActivityLauncher.startFragment(context, GameManagerFragment.class, getString(R.string.playmods_text_game_manager));
    }

    public void startAppClear(Context context) {
        try {
            SettingModuleUtils.m(context);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs at once for a signed-in user; otherwise opens the sign-in page, which runs it after a
     * successful sign-in.
     */
    public void checkLogin(Runnable runnable) {
        if (isLogin()) {
            runnable.run();
        } else {
            LoginFragment.y4(this, "", false, runnable);
        }
    }

    @Override
    public void runAction(Runnable runnable) {
        checkLogin(runnable);
    }

    @Override
    public boolean isLogin() {
        return UserManager2.getInstance().isLogin();
    }

    @Override
    public void removeLoginListener(StateListener listener) {
        UserManager2.getInstance().removeListener(listener);
    }

    /**
     * Logs the start: package, version and whether this is a debug build.
     */
    @Override
    public void logStartup(Context context) {
        Logger.info(TAG, "start", context.getPackageName(), getVersionName(), isDebug());
    }

    /**
     * Logs an uncaught exception before the previous handler (the system's) ends the process.
     */
    @Override
    public void initCrash(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
                Logger.error(TAG, "uncaught in " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * Brings up push messaging in the language of the settings.
     */
    @Override
    public void initSdk() {
        FCMApp.initialize(this, LanguageManager.getInstance().getCurrentLangCode());
    }

    /**
     * Reloads the installed packages, off the main thread.
     */
    @Override
    public void refreshGames() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PackageInfoHelper.getInstance().refresh();
            }
        });
    }

    /**
     * The base config, field by field, as text.
     */
    @Override
    public Map<String, String> getConfigMap() {
        Map<String, String> map = new LinkedHashMap<>();
        Object json = JSON.toJSON(ConfigManager.getInstance().configBean);
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
                map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        return map;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * A tap on the splash ad opens its target.
     */
    @Override
    public void showSplashAd(Context context, AdBean adInfo) {
        AdBean.checkAndGoto(context, adInfo);
    }

    /**
     * Push messages report the premium state of a user this way: user id, expiry and VIP flag.
     */
    @Override
    public void recordEvent(String userId, long subscriptionExpire, boolean vipFlag) {
        updateVipState(userId, subscriptionExpire, vipFlag);
    }

    @Override
    public boolean isDebugMode() {
        return isDebug();
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The text shown for a message's comment (MsgCommentReplyItemBean, UserPraiseRecItemBean).
     */
    @Override
    public CharSequence getLabel(String id) {
        return id;
    }

    /**
     * The same hook as openPermission.
     */
    @Override
    public void checkPermissionFor(Context context, String id) throws NoSuchMethodException {
        openPermission(context, id);
    }

    @Override
    public void startMain(Context context) {
        openMainPage(context);
    }

    @Override
    public void shareNewVersion(Context context) {
        openSharePanel(context);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        post(runnable);
    }

    @Override
    public void reportException(Context context, Exception exception) {
        showRebootDialog(context, exception);
    }

    @Override
    public CharSequence getAppLabel() {
        return getApplicationInfo().loadLabel(getPackageManager());
    }

    /**
     * Reports the launch with the CPU type of the phone; StatisticAspect sends the event.
     */
    @StatisticMethod(eventId = CpuLaunchKeys.cpuEventId, eventKey = CpuLaunchKeys.cpuEventKey)
    public void reportLaunch(StatisticBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(launchStaticPart, this, this, bean);
            ProceedingJoinPoint proceedingJoinPoint = new AppStartInvoker(new Object[]{this, bean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = launchAnnotation;
            if (annotation == null) {
                annotation = DalberaApplication.class.getDeclaredMethod("reportLaunch", StatisticBean.class).getAnnotation(StatisticMethod.class);
                launchAnnotation = annotation;
            }
            StatisticAspect.getInstance().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The body of reportLaunch, run by the aspect after it has sent the event; the launch needs
     * nothing more.
     */
    public static final void reportStatistic(DalberaApplication application, StatisticBean bean, JoinPoint joinPoint) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives ClipboardChecker the main screen's activity and tells it each time an activity resumes.
     */
    private class MainScreenTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            if (mainLaunching && !(activity instanceof InitActivity)) {
                mainLaunching = false;
                ClipboardChecker.getInstance().setActivity(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            ClipboardChecker.getInstance().onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
