package generated.ui.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_debug_setting: the log, proxy, check-address and message-environment labels (each
 * toggles on tap), the update check and server switch entries, and the channel and Android id
 * lines.
 */
public class FragmentDebugSettingBinding extends LayoutBinding {

    public TextView logSwitch;
    public TextView proxySwitch;
    public TextView checkUrl;
    public TextView checkUpdate;
    public TextView msgEnv;
    public TextView changeIp;
    public TextView channel;
    public TextView androidId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debug_setting;
    }

    @Override
    public void onBind(View root) {
        logSwitch = root.findViewById(R.id.fragment_debug_setting_log);
        proxySwitch = root.findViewById(R.id.fragment_debug_setting_proxy);
        checkUrl = root.findViewById(R.id.fragment_debug_setting_check_url);
        checkUpdate = root.findViewById(R.id.fragment_debug_setting_check_update);
        msgEnv = root.findViewById(R.id.fragment_debug_setting_msg_env);
        changeIp = root.findViewById(R.id.fragment_debug_setting_change_ip);
        channel = root.findViewById(R.id.fragment_debug_setting_channel);
        androidId = root.findViewById(R.id.fragment_debug_setting_android_id);
    }
}
