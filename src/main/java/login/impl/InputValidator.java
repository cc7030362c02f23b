package login.impl;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of the sign-in fields before a request is sent.
 */
public class InputValidator {

    public static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean isValidEmail(String account) {
        return !TextUtils.isEmpty(account) && Patterns.EMAIL_ADDRESS.matcher(account.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }
}
