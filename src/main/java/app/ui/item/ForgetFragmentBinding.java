/*
 * Keeps a typed reference to each input and button of the form, found by id under the root that
 * getView returns. The inputs and the submit button are login plugin widgets.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.login.widget.LoginButton;
import com.dalbera.plugin.login.widget.LoginInputView;

import net.playmods.R;

/**
 * Binds fragment_forget, the code form of sign-up and password reset: e-mail, code with its
 * "get code" button, password, submit button and the sign-up tip.
 */
public final class ForgetFragmentBinding extends FragmentBinding {
    public View rootLayout;
    public View registerTipView;
    /**
     * The three input ids must hold LoginInputView instances, since the field type sets the cast
     * findViewById performs.
     */
    public LoginInputView accountInput;
    public LoginInputView codeInput;
    public TextView getCodeButton;
    public LoginInputView passwordInput;
    public LoginButton submitButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ForgetFragmentBinding bind(View view, View root, int viewType) {
        // Uses root when view is null. With both null, the lookups throw.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        registerTipView = view.findViewById(R.id.fragment_forget_register_tip);
        accountInput = view.findViewById(R.id.fragment_forget_account_input);
        codeInput = view.findViewById(R.id.fragment_forget_code_input);
        getCodeButton = view.findViewById(R.id.fragment_forget_get_code);
        passwordInput = view.findViewById(R.id.fragment_forget_password_input);
        // The submit id must hold a LoginButton for the same reason; the get-code id needs a
        // TextView.
        submitButton = view.findViewById(R.id.fragment_forget_submit);
        return this;
    }

    @Override
    public ForgetFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates to the inherited inflate helper and casts its result to this binding type.
        return (ForgetFragmentBinding) inflate(inflater, R.layout.fragment_forget);
    }
}
