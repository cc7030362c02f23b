/*
 * Backs the user's personal-center screen by forwarding each action to a launcher that opens the
 * matching screen, using the context inherited from the bind presenter. Most entry points carry a
 * statistic annotation, so opening them is logged under a "My" or "Subscription" event. Loading
 * first runs the inherited load and then starts an invite-status fetch for the view. Releasing is
 * left entirely to the view.
 */
package app.download.presenter;

import com.dalbera.android.application.DalberaApplication;
import app.navigate.ManagerModuleUtils;
import app.navigate.SettingModuleUtils;
import android.content.pm.PackageManager;
import com.dalbera.android.fragment.user.collect.UserGameCollectFragment;
import app.modules.main.view.manager.ManagerView;
import com.dalbera.archive.tk.activity.TkMainActivity;
import settings.fragment.AboutFragment;
import app.config.manager.InviteManager;
import com.dalbera.lib.annotation.StatisticMethod;
import login.fragment.LoginFragment;
import app.pay.fragment.GooglePayFragment;
import com.dalbera.module.user.bind.presenter.UserBindPresenter;
import com.dalbera.plugin.user.fragment.info.UserInfoFragment;

public class ManagerPresenter extends UserBindPresenter<ManagerView> {

    @Override
    public void releaseResources() {
        view.release();
    }

    public void registerEvents() {
        // The view itself is passed to the invite manager along with the status fetch, so the
        // fetch is tied to this screen's view.
        InviteManager.getInstance().fetchInviteStatus(view);
    }

    public void openGameDownload() {
        // Opens the download manager with no tab given, unlike startGameDownActivity, which asks
        // for tab 1.
        ManagerModuleUtils.startDownloadManager(context);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u8bbe\u7f6e")
    public void startSettingsActivity() {
        ManagerModuleUtils.startSettingsActivity(context);
    }

    public void openGooglePay() {
        // Same destination as startGooglePayActivity, but this method has no statistic annotation,
        // so this route is not logged.
        GooglePayFragment.openGooglePay(context);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6536\u85cf")
    public void startUserGameCollectActivity() {
        UserGameCollectFragment.startUserGameCollectActivity(context);
    }

    @Override
    public void loadData() {
        // The inherited load runs before the invite fetch is started, so any base setup is done by
        // the time the fetch begins.
        super.loadData();
        registerEvents();
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u524d\u5f80\u767b\u5f55")
    public void startLoginActivity() {
        LoginFragment.startLoginActivitySimple(context);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u4e2a\u4eba\u4fe1\u606f")
    public void startUserInfoActivity() {
        UserInfoFragment.startUserInfoActivity(context);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u5e94\u7528\u7ba1\u7406")
    public void startGameDownActivity() {
        // Tab index 1 makes the download manager open on that tab instead of its default one.
        ManagerModuleUtils.startDownloadManagerTab(context, 1);
    }

    @StatisticMethod(eventId = "Subscription", eventKey = "Subscription", eventValue = "\u4e2a\u4eba\u4e2d\u5fc3\u8fdb\u5165\u8ba2\u9605")
    public void startGooglePayActivity() {
        // This route is logged under the "Subscription" event rather than "My", which keeps
        // subscription entries separate from the other menu taps.
        GooglePayFragment.openGooglePay(context);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6258\u5361\u5de5\u5177")
    public void gotoTocaTool() {
        TkMainActivity.start(context);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u5173\u4e8e")
    public void startAboutActivity() {
        AboutFragment.start(context);
    }

    public void startApkManagerActivity() {
        try {
            // Looks up this app's own package info by its package name, with flags 0 so no
            // optional details are requested, and hands it to the APK manager launcher.
            SettingModuleUtils.startApkManagerActivity(context, context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the stack trace is printed and the APK manager screen is not
            // opened.
            e.printStackTrace();
        }
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6e05\u7406")
    public void startAppClearActivity() {
        // Depends on DalberaApplication.instance having been assigned before this is called.
        DalberaApplication.instance.startAppClear(context);
    }

}
