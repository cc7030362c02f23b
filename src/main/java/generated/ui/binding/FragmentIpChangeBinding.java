package generated.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_ip_change: the host input and its add button, the log, proxy and check-address
 * labels (each toggles on tap), the system settings button, and the host list
 * (layout_recycleview, looked up by the list base).
 */
public class FragmentIpChangeBinding extends LayoutBinding {

    public EditText hostInput;
    public TextView addButton;
    public TextView logStatusText;
    public TextView proxyStatusText;
    public TextView checkUrlText;
    public TextView settingsButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ip_change;
    }

    @Override
    public void onBind(View root) {
        hostInput = root.findViewById(R.id.fragment_ip_change_input);
        addButton = root.findViewById(R.id.fragment_ip_change_add);
        logStatusText = root.findViewById(R.id.fragment_ip_change_log);
        proxyStatusText = root.findViewById(R.id.fragment_ip_change_proxy);
        checkUrlText = root.findViewById(R.id.fragment_ip_change_check_url);
        settingsButton = root.findViewById(R.id.fragment_ip_change_settings);
    }
}
