package com.dalbera.plugin.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A field of the sign-in forms (account, password, code).
 */
public class LoginInputView extends EditText {

    public LoginInputView(Context context) {
        super(context);
    }

    public LoginInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chains the fields in the given order: the keyboard's "next" of each one moves to the
     * following field; the last one gets "done".
     */
    public static void linkInputs(LoginInputView[] inputs) {
        for (int i = 0; i < inputs.length; i++) {
            final LoginInputView input = inputs[i];
            if (i == inputs.length - 1) {
                input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                continue;
            }
            final LoginInputView next = inputs[i + 1];
            input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            input.setOnEditorActionListener(new OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        next.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
