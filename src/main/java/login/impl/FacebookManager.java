/*
 * Lazily created singleton around the Facebook LoginManager. registerLoginCallback must run before
 * login, because results that the sign-in page forwards through onActivityResult are dropped while
 * no CallbackManager exists. release unregisters the CallbackManager again.
 */
package login.impl;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook sign-in through the Facebook Login SDK: one callback at a time, fed by the sign-in
 * page's activity results.
 */
public class FacebookManager {

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile FacebookManager instance;

    private CallbackManager callbackManager;

    public static FacebookManager getInstance() {
        if (instance == null) {
            synchronized (FacebookManager.class) {
                if (instance == null) {
                    instance = new FacebookManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the callback of an earlier sign-in.
     */
    public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        // Unregisters the previous CallbackManager first, so only the newest callback hears a
        // result.
        release();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    public void login(Activity activity) {
        // Asks only for the public profile and e-mail read permissions.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void release() {
        if (callbackManager != null) {
            // Cleared so that later results are ignored and a second release does nothing.
            LoginManager.getInstance().unregisterCallback(callbackManager);
            callbackManager = null;
        }
    }
}
