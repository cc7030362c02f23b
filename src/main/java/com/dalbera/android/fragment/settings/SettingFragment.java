/*
 * Settings screen that mirrors three stored switches from SettingManager and shows the install
 * directory, version tip and info text. It hides the account rows when no user is logged in. Row
 * clicks, bound through ViewClick annotations, flip the switches, open other screens, clear the
 * cache after a confirm dialog, log out, or start an update check. Switch changes are written back
 * to SettingManager in onCheckChange, and eleven taps on the debug row open the IP change screen.
 */
package com.dalbera.android.fragment.settings;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import app.shared.main.view.settings.OnCheckChangeListener;
import app.paging.BasePresenter;
import app.shared.main.manager.settings.SettingManager;
import app.config.manager.AppUpdateManager;
import app.navigate.ManagerModuleUtils;
import login.impl.UserManager2;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.shared.lib.info.SettingInfoManager;
import app.callback.ItemClickListener;
import app.crypto.CacheManager;
import app.shared.lib.utils.FileManager;
import app.crypto.HandlerUtils;
import app.crypto.EventTracker;

import ui.databinding.layout.SettingBinding;

import ken.android.view.ViewClick;

public class SettingFragment extends TitleNewFragment<BasePresenter, SettingBinding> implements OnCheckChangeListener {

    /**
     * Counts taps on the debug option row since the IP change screen was last opened from it.
     */
    public int count = 0;

    public long time;

    @Override
    public String getName() {
        return "SettingFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        mViewBinding.downloadOnlyWifi.setCheck(SettingManager.getInstance().isDownloadOnlyWifi());
        mViewBinding.deleteInstallPkg.setCheck(SettingManager.getInstance().isDeleteAfterInstall());
        // The install directory path is formatted into the text_settings_install_pkg_dir string.
        mViewBinding.installPkgDir.setText(LibApplication.instance.getResources().getString(R.string.text_settings_install_pkg_dir,
                FileManager.getInstance().getInstallPkgDir()));
        mViewBinding.updateNotice.setCheck(SettingManager.getInstance().isUpdateNotice());
        // Listeners are attached only after the stored values are loaded, so loading never reaches
        // onCheckChange.
        mViewBinding.downloadOnlyWifi.setOnCheckListener(this);
        mViewBinding.deleteInstallPkg.setOnCheckListener(this);
        mViewBinding.updateNotice.setOnCheckListener(this);
        // Logged-out users see neither the account row nor the logout row.
        if (!UserManager2.getInstance().isLogin()) {
            mViewBinding.logoutView.setVisibility(View.GONE);
            mViewBinding.accountView.setVisibility(View.GONE);
        }
        // The update row shows the newer version found by the last check, else the current one.
        AppUpdateManager.getInstance().updateVersionText(mViewBinding.updateTipView);
        mViewBinding.infoText.setText(SettingInfoManager.getInstance().getInfo());
    }

    @ViewClick(R.id.down_only_by_wifi)
    public void onDownOnlyByWifiClick(View view) {
        // Row taps only flip the switch; the stored value is written in onCheckChange.
        mViewBinding.downloadOnlyWifi.setCheck(!mViewBinding.downloadOnlyWifi.isChecked());
    }

    @ViewClick(R.id.install_end_to_del_pkg)
    public void onInstallEndToDelPkgClick(View view) {
        mViewBinding.deleteInstallPkg.setCheck(!mViewBinding.deleteInstallPkg.isChecked());
    }

    @ViewClick(R.id.app_update_notice)
    public void onAppUpdateNoticeClick(View view) {
        mViewBinding.updateNotice.setCheck(!mViewBinding.updateNotice.isChecked());
    }

    @ViewClick(R.id.clear_cache)
    public void onClearCacheClick(View view) {
        BaseDialog dialog = new NoticeDialog(mContext).setMessage(R.string.dlg_clear_cache_notice);
        dialog.setListener(new ItemClickListener() {

            @Override
            public void onItemClick(View parent, BaseDialog dlg) {
                // The loading dialog stays up for 1500 ms after clearCache returns, however
                // quickly the clearing finished.
                showDlgLoading(R.string.dlg_loading_cache_clear);
                FileManager.getInstance().clearCache();
                HandlerUtils.postDelayed(mHandler, new Runnable() {
                    @Override
                    public void run() {
                        closeDlgLoading();
                    }
                }, 1500L);
            }
        });
        CacheManager.getInstance().showDialog(dialog);
    }

    @ViewClick(R.id.language_view)
    public void onLanguageClick(View view) {
        settings.fragment.LanguageSetFragment.start(mContext);
    }

    @ViewClick(R.id.logout)
    public void onLogout(View view) {
        // Does nothing when no user is logged in. Otherwise it logs out, shows a toast, hides the
        // row and closes the screen.
        if (UserManager2.getInstance().isLogin()) {
            UserManager2.getInstance().logout();
            EventTracker.getInstance().showToast(R.string.toast_logout_success);
            mViewBinding.logoutView.setVisibility(View.GONE);
            mContext.finish();
        }
    }

    @ViewClick(R.id.box_check_update)
    public void onBoxCheckUpdateClick(View view) {
        AppUpdateManager.getInstance().checkUpdate(mContext, false);
    }

    @ViewClick(R.id.go_settings_by_auto)
    public void gotoSetInstallByAuto(View view) {
        ManagerModuleUtils.startAutoInstallSettings(mContext);
    }

    @ViewClick(R.id.debug_option_view)
    public void onChangeDebug(View view) {
        count++;
        // On the eleventh tap count becomes 11 and passes the check, so it is reset to 0 and the
        // IP change screen opens.
        if (count > 10) {
            count = 0;
            IPChangeFragment.startIPChangeActivity(mContext);
        }
    }

    @Override
    public void onCheckChange(View parent, boolean isChecked) {

        // The reporting switch is matched by view, and a view that matches none of the three
        // changes nothing.
        if (parent.equals(mViewBinding.downloadOnlyWifi)) {
            SettingManager.getInstance().setDownloadOnlyWifi(isChecked);
        } else if (parent.equals(mViewBinding.deleteInstallPkg)) {
            SettingManager.getInstance().setDeleteAfterInstall(isChecked);
        } else if (parent.equals(mViewBinding.updateNotice)) {
            SettingManager.getInstance().setUpdateNotice(isChecked);
        }
    }
}
