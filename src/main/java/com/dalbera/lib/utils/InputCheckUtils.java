package com.dalbera.lib.utils;

import android.text.TextUtils;
import android.widget.EditText;

import net.playmods.R;

import app.crypto.EventTracker;

/**
 * Checks of text fields before their value is sent.
 */
public class InputCheckUtils {

    private static volatile InputCheckUtils instance;

    public static InputCheckUtils getInstance() {
        if (instance == null) {
            synchronized (InputCheckUtils.class) {
                if (instance == null) {
                    instance = new InputCheckUtils();
                }
            }
        }
        return instance;
    }

    /**
     * True when the field holds more than blanks; otherwise the user is told to fill it in.
     */
    public boolean checkInput(EditText input) {
        if (input == null || TextUtils.isEmpty(input.getText().toString().trim())) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_input_empty);
            return false;
        }
        return true;
    }
}
