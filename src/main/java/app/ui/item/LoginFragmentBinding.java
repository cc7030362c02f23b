/*
 * Collects the login screen's views into one binding: bind takes the given view, or root when view
 * is null, as rootLayout and looks up each control by id, filling the two nested holders
 * ActionLayout and PlatformLayout too. inflate builds the layout through the base layout-id
 * inflate. The nested holders are final and made with the binding, so a later bind overwrites
 * their fields instead of replacing them.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbera.plugin.login.widget.LoginActionView;
import com.dalbera.plugin.login.widget.LoginButton;
import com.dalbera.plugin.login.widget.LoginInputView;

import net.playmods.R;

/**
 * Binds fragment_login: account and password fields, sign-in button, forgot-password link, the
 * clear action, the provider buttons with the token field, and the terms line.
 */
public final class LoginFragmentBinding extends FragmentBinding {

    /**
     * The clear action over the account field.
     */
    public static final class ActionLayout {
        public LoginActionView actionView;
    }

    /**
     * Provider buttons (Facebook, Google, Twitter) and the token field.
     */
    public static final class PlatformLayout {
        public View firstPlatformButton;
        public View secondPlatformButton;
        public View thirdPlatformButton;
        public EditText tokenView;
    }

    public View rootLayout;
    public LoginInputView accountInput;
    public LoginInputView passwordInput;
    public LoginButton loginButton;
    public View forgetPasswordView;
    public View submitView;
    public TextView privacyText;
    /**
     * Created once and reused; bind only rewrites its field, so a reference taken to this holder
     * stays valid across binds.
     */
    public final ActionLayout actionLayout = new ActionLayout();
    public final PlatformLayout platformLayout = new PlatformLayout();

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public LoginFragmentBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        // Each lookup yields null when the layout has no view with that id, and the field then
        // stays null instead of failing here.
        accountInput = view.findViewById(R.id.fragment_login_account_input);
        passwordInput = view.findViewById(R.id.fragment_login_password_input);
        loginButton = view.findViewById(R.id.fragment_login_button);
        forgetPasswordView = view.findViewById(R.id.fragment_login_forget_password);
        submitView = view.findViewById(R.id.fragment_login_submit);
        privacyText = view.findViewById(R.id.fragment_login_privacy);
        actionLayout.actionView = view.findViewById(R.id.fragment_login_action_view);
        // Typed only as View, so any widget type in the layout fits without a cast.
        platformLayout.firstPlatformButton = view.findViewById(R.id.fragment_login_first_platform);
        platformLayout.secondPlatformButton = view.findViewById(R.id.fragment_login_second_platform);
        platformLayout.thirdPlatformButton = view.findViewById(R.id.fragment_login_third_platform);
        platformLayout.tokenView = view.findViewById(R.id.fragment_login_token);
        return this;
    }

    @Override
    public LoginFragmentBinding inflate(LayoutInflater inflater) {
        return (LoginFragmentBinding) inflate(inflater, R.layout.fragment_login);
    }
}
