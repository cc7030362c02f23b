package ui.databinding.layout;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import app.shared.main.view.settings.SwitchItemView;
import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_setting: the three switches, the package folder, the account and logout rows,
 * the update row's tip and the build info line. The rows themselves are clicked through their
 * ids (SettingFragment's ViewClick methods).
 */
public class SettingBinding extends LayoutBinding {

    public SwitchItemView downloadOnlyWifi;
    public SwitchItemView deleteInstallPkg;
    public SwitchItemView updateNotice;
    public TextView installPkgDir;
    public View accountView;
    public View logoutView;
    public TextView updateTipView;
    public TextView infoText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onBind(View root) {
        downloadOnlyWifi = root.findViewById(R.id.fragment_setting_down_only_wifi_switch);
        deleteInstallPkg = root.findViewById(R.id.fragment_setting_del_pkg_switch);
        updateNotice = root.findViewById(R.id.fragment_setting_update_notice_switch);
        installPkgDir = root.findViewById(R.id.fragment_setting_install_pkg_dir);
        accountView = root.findViewById(R.id.fragment_setting_account);
        logoutView = root.findViewById(R.id.logout);
        updateTipView = root.findViewById(R.id.fragment_setting_update_tip);
        infoText = root.findViewById(R.id.debug_option_view);
    }
}
