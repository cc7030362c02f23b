/*
 * Keeps a submit button enabled only while every bound field holds text. bindInputs stores the
 * fields and adds one shared watcher to each; refreshEnabled then recomputes the state after every
 * edit and once at bind time.
 */
package com.dalbera.plugin.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The submit button of a sign-in form: enabled only while all its bound fields hold text.
 */
public class LoginButton extends Button {

    /**
     * Calling bindInputs with no fields leaves the button enabled, because the check over an empty
     * array stays true.
     */
    private LoginInputView[] inputs = new LoginInputView[0];

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindInputs(LoginInputView... inputs) {
        this.inputs = inputs;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshEnabled();
            }
        };
        for (LoginInputView input : inputs) {
            input.addTextChangedListener(watcher);
        }
        refreshEnabled();
    }

    private void refreshEnabled() {
        boolean filled = true;
        for (LoginInputView input : inputs) {
            // One empty field makes filled false for good; for example, account "a" and password
            // "" give false.
            filled &= !TextUtils.isEmpty(input.getText());
        }
        setEnabled(filled);
    }
}
