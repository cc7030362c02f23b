package ken.android.binding;

import android.view.View;

import net.playmods.R;

/**
 * Binds fragment_plugin_login, the provider sign-in page: the provider buttons and terms line,
 * and the close button shown in debug builds.
 */
public class FragmentLoginBinding extends LoginBaseBinding {

    public View closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plugin_login;
    }

    @Override
    public void onBind(View root) {
        super.onBind(root);
        closeButton = root.findViewById(R.id.login_close);
    }
}
