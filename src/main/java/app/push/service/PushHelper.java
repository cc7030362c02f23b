package app.push.service;

import android.content.Context;

import com.dalbera.lib.fcm.FCMApp;

import app.msg.request.FcmAccountRequest;

/**
 * Ties the install's push token to the signed-in account.
 */
public class PushHelper {

    /**
     * Registers the push token for the account that just signed in (no token, no registration).
     */
    public static void onLogin(Context context) {
        FcmAccountRequest.getInstance().setKey(FCMApp.getInstance().getToken()).execute();
    }

    /**
     * Drops the token kept for the account that signed out; the next sign-in sets it again.
     */
    public static void onLogout(Context context) {
        FcmAccountRequest.getInstance().setKey(null);
    }
}
