// Stand-in for the Facebook Login SDK (com.facebook.login.LoginManager). No Facebook app or web
// sign-in exists here: a sign-in succeeds only with a token set by AccessToken.setCurrentAccessToken,
// otherwise the registered callbacks hear an error.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts Facebook sign-ins and reports them to the callbacks registered per CallbackManager.
 */
public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public synchronized void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        List<FacebookCallback<LoginResult>> targets;
        synchronized (this) {
            targets = new ArrayList<>(callbacks.values());
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        for (FacebookCallback<LoginResult> callback : targets) {
            if (token != null) {
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onError(new FacebookException("Facebook sign-in is not available"));
            }
        }
    }
}
