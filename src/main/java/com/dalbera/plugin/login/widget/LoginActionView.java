/*
 * Provides the clear action of a sign-in form and the submit shortcut of its password field.
 * bindAccountInput ties this view's visibility to the account field's text and makes a tap empty
 * both fields. bindPasswordInput records the password field and maps the keyboard's done action to
 * a click on the submit button. The password field may be bound after the account field or not at
 * all, because the clear tap checks it for null when it runs.
 */
package com.dalbera.plugin.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The "clear" action of a sign-in form: shown while the account field holds text, a tap empties
 * the form. The keyboard's "done" in the password field presses the submit button.
 */
public class LoginActionView extends TextView {

    private LoginInputView accountInput;
    private LoginInputView passwordInput;

    public LoginActionView(Context context) {
        super(context);
    }

    public LoginActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindAccountInput(LoginInputView input) {
        this.accountInput = input;
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Sets the starting visibility, because the watcher fires only on later edits; INVISIBLE
        // keeps the view's space in the layout.
        setVisibility(TextUtils.isEmpty(input.getText()) ? View.INVISIBLE : View.VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                accountInput.setText("");
                // The password field is null until bindPasswordInput runs, so a tap before that
                // clears only the account field.
                if (passwordInput != null) {
                    passwordInput.setText("");
                }
                accountInput.requestFocus();
            }
        });
    }

    public void bindPasswordInput(LoginInputView input, final View submitButton) {
        this.passwordInput = input;
        input.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits only while the button is enabled; returning false leaves any other
                // action, or done on a disabled button, to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled()) {
                    submitButton.performClick();
                    return true;
                }
                return false;
            }
        });
    }
}
