/*
 * Shows the account tab: sign-in state with avatar and nickname, premium status with its expiry
 * date, a badge of pending download and coin tasks, and rows whose visibility follows the app
 * config. Taps go to small listener classes in this package that route through ViewClickAspect and
 * call back through the static accessors or the open methods here; the collect action also passes
 * CheckLoginAspect via D4. registerObservers subscribes to five managers and onDestroy
 * unsubscribes from the same five, while download events and game info updates recompute the
 * badge. setupViews binds the fixed rows once, and refreshUserInfo re-binds the account-dependent
 * ones on each call.
 */
package app.ui.manager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.user.UserInfoBean;

import app.crypto.ContextUtils;
import app.crypto.DateUtils;
import app.crypto.ImageLoader.ImageLoaderBuilder;
import app.aspect.CheckLoginAspect;
import app.config.callback.ConfigListener;
import app.config.manager.ConfigManager;
import app.config.manager.ConfigObserverHub;
import app.modules.main.coin.manager.CoinManager;
import app.download.helper.DownloadManager;
import app.download.presenter.ManagerPresenter;
import app.drawable.target.CallbackImageTarget;
import app.fragment2.binding.BaseBindingFragment;
import app.statistics.details.MyStatistics;
import ui.databinding.layout.ManagerFragmentBinding;
import app.modules.main.view.manager.ManagerView;
import app.modules.plugin.user.manager.AccountManager;
import login.impl.UserManager2;
import app.core.SettingConfigHelper;
import plugin.msg.fragment.MsgCenterFragment;

import java.lang.annotation.Annotation;

import net.playmods.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ManagerFragment extends BaseBindingFragment<ManagerPresenter, ManagerFragmentBinding> implements ManagerView, ConfigListener {
    // Static join point of the login-checked collect action
    public static JoinPoint.StaticPart collectClickJoinPoint;
    // Cached @CheckLogin annotation read from D4
    public static Annotation checkLoginAnnotation;
    /**
     * Starts at -1 so the first applyThemeMode call with any other mode sets the label; a first
     * call made with -1 would hit the early return and leave the label unset.
     */
    public int currentThemeMode = -1;

    static {
        // Sets collectClickJoinPoint at class load, before D4 can read it.
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", ManagerFragment.class);
        // Describes an execution of onCollectClick taking no arguments and returning void; D4
        // builds its per-call join point from this static part.
        collectClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onCollectClick", "com.dalbera.android.fragment.main.ManagerFragment", "", "", "", "void"),
                308);
    }

    // Original body of the collect action, run by the login aspect through its closure
    public static final void onCollectClickBody(ManagerFragment fragment, JoinPoint joinPoint) throws Throwable {
        fragment.presenter.startUserGameCollectActivity();
    }

    /**
     * Lets the listener classes reach the fragment's host activity; the field is read at call
     * time, so callers get whatever activity the fragment holds then.
     */
    public static Activity getHostActivity(ManagerFragment fragment) {
        return fragment.activity;
    }

    /**
     * Same pattern for the presenter, used by LogoutClickListener.
     */
    public static ManagerPresenter getPresenter(ManagerFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public String getFragmentName() {
        return "ManagerFragment";
    }

    @Override
    public int getEmptyStateRes() {
        return 0;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_manager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item handled; false lets Android offer it to other handlers.
        int id = item.getItemId();
        // Starts the same settings activity that SettingsClickListener reaches, but without the
        // click aspect.
        if (R.id.menu_setting == id) {
            presenter.startSettingsActivity();
            return true;
        }
        if (R.id.menu_msg == id) {
            MsgCenterFragment.startMsgCenter(activity);
            // The statistics event follows the start call, so it is skipped if that call throws.
            MyStatistics.d();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so a theme chosen elsewhere shows here; applyThemeMode returns
        // at once when the mode is unchanged.
        applyThemeMode(SettingConfigHelper.getInstance().getConfig().themeMode);
    }

    @Override
    public void refreshUserInfo() {
        // Reset to the default avatar first, so a signed-out user or one without an icon never
        // keeps a previous picture.
        binding.avatar.setImageResource(R.drawable.icon_user_avatar);
        boolean isPremium = false;
        long expireTime = 0L;
        if (UserManager2.getInstance().isLogin()) {
            UserInfoBean userInfoBean = UserManager2.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfoBean.headIcon)) {
                // The tag holds the URL being loaded; the callback applies a drawable only while
                // the tag still matches, so a late result for an older URL cannot replace a newer
                // one.
                binding.avatar.setTag(userInfoBean.headIcon);
                new ImageLoaderBuilder()
                        .with(activity)
                        .load(userInfoBean.headIcon)
                        .diskCache()
                        .placeholder(R.drawable.icon_user_avatar)
                        .target(new CallbackImageTarget() {
                            @Override
                            public void onContentReady(int key, String url, Drawable drawable) {
                                // Drops the result if the activity was destroyed while the image
                                // loaded.
                                if (ContextUtils.isDestroyed(activity)) {
                                    return;
                                }
                                // A null tag also accepts the drawable.
                                if (binding.avatar.getTag() == null ||
                                        binding.avatar.getTag().toString().equals(url)) {
                                    binding.avatar.setImageDrawable(drawable);
                                }
                            }
                        }.setText(userInfoBean.headIcon))
                        .start();
            }
            // An empty or null nickname falls back to the app name.
            if (TextUtils.isEmpty(userInfoBean.nickName)) {
                binding.nickname.setText(R.string.app_name);
            } else {
                binding.nickname.setText(userInfoBean.nickName);
            }
            // Signed-out users keep the defaults false and 0, so they always see the non-premium
            // texts.
            isPremium = userInfoBean.vipFlag;
            expireTime = userInfoBean.subscriptionExpire;
        } else {
            binding.nickname.setText(R.string.playmods_text_goto_login);
        }
        if (isPremium) {
            binding.premiumIcon.setVisibility(View.VISIBLE);
            binding.premiumTitle.setText(R.string.playmods_200_text_playmods_premium);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(activity.getString(R.string.playmods_200_text_expire_date));
            // The expiry label is followed directly by the formatted expiry time.
            spannableStringBuilder.append(DateUtils.formatDate(expireTime));
            binding.premiumDesc.setText(spannableStringBuilder);
        } else {
            binding.premiumTitle.setText(R.string.playmods_200_text_get_playmods_premium);
            binding.premiumDesc.setText(R.string.playmods_200_text_playmods_premium_desc);
            binding.premiumIcon.setVisibility(View.GONE);
        }
        // The VIP and ad test buttons are shown only in debug builds; otherwise they are hidden
        // and no new listeners are set on them.
        if (LibApplication.instance.isDebug()) {
            binding.debugVip.setVisibility(View.VISIBLE);
            binding.debugVip.setOnClickListener(new VipClickListener(this));
            binding.debugAd.setVisibility(View.VISIBLE);
            binding.debugAd.setOnClickListener(new AdClickListener(this));
        } else {
            binding.debugVip.setVisibility(View.GONE);
            binding.debugAd.setVisibility(View.GONE);
        }
        // New listener instances are made on every refresh; setOnClickListener replaces the
        // previous listener, so they do not stack.
        binding.premiumEntry.setOnClickListener(new PremiumClickListener(this));
        binding.settingsItem.setOnClickListener(new SettingsClickListener(this));
        binding.historyItem.setOnClickListener(new Action1ClickListener(this));
        binding.collectItem.setOnClickListener(new Action2ClickListener(this));
        binding.toolsItem.setOnClickListener(new Action3ClickListener(this));
        binding.roomsItem.setOnClickListener(new Action4ClickListener(this));
        binding.roomsListItem.setOnClickListener(new Action5ClickListener(this));
        binding.downloadsItem.setOnClickListener(new Action6ClickListener(this));
    }

    @Override
    public void onGameInfoUpdated(GameInfoAndTagBean bean, int installStatus) {
        updateBadgeCount();
    }

    private void updateBadgeCount() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // The badge value is the download task count plus the coin count: 2 tasks and a
                // coin count of 1 show 3, and a sum of 0 or less hides the badge.
                int taskCount = DownloadManager.getInstance().getTaskCount() + CoinManager.getInstance().getCount();
                if (taskCount > 0) {
                    binding.badgeCount.setVisibility(View.VISIBLE);
                    binding.badgeCount.setText(String.valueOf(taskCount));
                } else {
                    binding.badgeCount.setVisibility(View.GONE);
                }
            }
        };
        // Views must be touched on the main thread, so the update runs inline there and is posted
        // from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            postOnMainThread(run);
        }
    }

    @Override
    public void registerObservers() {
        super.registerObservers();
        // Each addObserver here has a matching removeObserver in onDestroy; adding an observer
        // means adding its removal there too.
        CoinManager.getInstance().addObserver(this);
        UserManager2.getInstance().addObserver(this);
        AccountManager.getInstance().addObserver(this);
        DownloadManager.getInstance().addObserver(this);
        ConfigObserverHub.getInstance().addObserver(this);
        // Fills the badge for the current state without waiting for an observer event.
        updateBadgeCount();
    }

    @Override
    public void setupViews(View view, LayoutInflater inflater) {
        super.setupViews(view, inflater);
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(getString(R.string.playmods_text_manager_only_website));
        sp.append("\n");
        // The configured website goes on a second line in blue; OpenWebsiteClickListener opens the
        // same value with https in front.
        ContextUtils.appendSpan(sp, new ForegroundColorSpan(activity.getResources().getColor(R.color.color_blue)), ConfigManager.getInstance().getWebsite());
        binding.websiteText.setText(sp);
        binding.websiteText.setOnClickListener(new OpenWebsiteClickListener(this));
        binding.contactItem.setOnClickListener(new ContactClickListener(this));
        // Color 0 is fully transparent, so the status bar shows what lies behind it.
        statusBar.setBackgroundColor(0);
        binding.memberCenter.setOnClickListener(new LogoutClickListener(this));
        View.OnClickListener opener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves five views and chooses the action by identity; avatar and
                // nickname fall through to the sign-in test.
                if (v == binding.apkManagerItem) {
                    presenter.startApkManagerActivity();
                } else if (v == binding.clearItem) {
                    presenter.startAppClearActivity();
                } else if (v == binding.aboutItem) {
                    presenter.startAboutActivity();
                } else if (UserManager2.getInstance().isLogin()) {
                    // Avatar or nickname: the profile when signed in, else the login page.
                    presenter.startUserInfoActivity();
                } else {
                    presenter.startLoginActivity();
                }
            }
        };
        for (View row : new View[]{binding.avatar, binding.nickname, binding.apkManagerItem, binding.clearItem, binding.aboutItem}) {
            row.setOnClickListener(opener);
        }
        // Applies the current config's row visibility once, before any config update arrives.
        onConfigUpdated();
    }

    @Override
    public void setSignedInVisible(boolean loggedIn) {
        // Only ever shows the row; false leaves its current visibility and listener as they are.
        if (loggedIn) {
            binding.switchAccountItem.setVisibility(View.VISIBLE);
            binding.switchAccountItem.setOnClickListener(new SwitchAccountClickListener(this));
        }
    }

    // Woven login check: the aspect runs onCollectClickBody only when allowed
    @CheckLogin
    public void D4() throws Throwable {
        // This fragment is both executing object and target, and there are no arguments.
        JoinPoint joinPoint = Factory.makeJP(collectClickJoinPoint, this, this);
        CheckLoginAspect aspect = CheckLoginAspect.getInstance();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new CollectClickClosure(args).linkClosureAndJoinPoint(69648);
        // The @CheckLogin annotation is looked up by reflection once and kept in the static field;
        // getDeclaredMethod needs the string D4 to match this method's name, or it throws
        // NoSuchMethodException.
        Annotation annotation = checkLoginAnnotation;
        if (annotation == null) {
            annotation = ManagerFragment.class.getDeclaredMethod("D4").getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        // Any Throwable from the aspect or the collect start passes out of D4, which declares
        // Throwable.
        aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
    }

    public void openRoomsScreen() {
        // Same presenter call as openDownloads.
        presenter.openGameDownload();
    }

    public void openRoomsList() {
        presenter.openGooglePay();
    }

    @Override
    public void onConfigUpdated() {
        // The tools row is shown only while the config has an archive.
        binding.toolsItem.setVisibility(ConfigManager.getInstance().hasArchive() ? View.VISIBLE : View.GONE);
        // The rooms list row follows the association flag in the same way.
        if (ConfigManager.getInstance().isAssociationOn()) {
            binding.roomsListItem.setVisibility(View.VISIBLE);
        } else {
            binding.roomsListItem.setVisibility(View.GONE);
        }
    }

    public void openHistory() throws Throwable {
        presenter.startGameDownActivity();
    }

    public void openSettings() throws Throwable {
        presenter.startSettingsActivity();
    }

    public void openTools() throws Throwable {
        presenter.gotoTocaTool();
    }

    public void openDownloads() throws Throwable {
        presenter.openGameDownload();
    }

    public void onPremiumClick(View view) throws Throwable {
        // Signed-in users go to the presenter's pay activity and everyone else to login; the view
        // argument plays no part.
        if (UserManager2.getInstance().isLogin()) {
            presenter.startGooglePayActivity();
        } else {
            presenter.startLoginActivity();
        }
    }

    @Override
    public void refreshOnTab(int from) {
        // A source of 1 reloads data through the presenter; any other value only refreshes the
        // account views.
        if (1 == from) {
            presenter.loadData();
        } else {
            refreshUserInfo();
        }
    }

    @Override
    public void applyThemeMode(int mode) {
        // Skips the label update when the mode is unchanged.
        if (mode == currentThemeMode) {
            return;
        }
        currentThemeMode = mode;
        // 2 selects the follow-system label, 0 the normal one, and any other value the dark one,
        // so 1 and -1 both show dark.
        binding.themeModeText.setText(2 == mode ? R.string.playmods_190_theme_follow_the_system : (mode == 0 ? R.string.playmods_190_theme_switch_normal : R.string.playmods_190_theme_switch_dark));
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        // Each download state change that can alter the task count recomputes the badge.
        updateBadgeCount();
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        updateBadgeCount();
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        updateBadgeCount();
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        updateBadgeCount();
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
        updateBadgeCount();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        updateBadgeCount();
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
        updateBadgeCount();
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the five observers added in registerObservers.
        CoinManager.getInstance().removeObserver(this);
        DownloadManager.getInstance().removeObserver(this);
        UserManager2.getInstance().removeObserver(this);
        AccountManager.getInstance().removeObserver(this);
        ConfigObserverHub.getInstance().removeObserver(this);
    }
}
