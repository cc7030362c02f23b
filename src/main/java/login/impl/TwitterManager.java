/*
 * Lazily created singleton: login builds a new TwitterAuthClient and starts authorization. The
 * sign-in page must forward its activity results through onActivityResult for the callback to hear
 * the outcome.
 */
package login.impl;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * Twitter sign-in through Twitter Kit's auth client, fed by the sign-in page's activity results.
 */
public class TwitterManager {

    private static volatile TwitterManager instance;

    private TwitterAuthClient authClient;

    public static TwitterManager getInstance() {
        if (instance == null) {
            synchronized (TwitterManager.class) {
                if (instance == null) {
                    instance = new TwitterManager();
                }
            }
        }
        return instance;
    }

    public void login(Activity activity, Callback<TwitterSession> callback) {
        // A fresh client on each call replaces the earlier one, so only the latest login gets
        // results.
        authClient = new TwitterAuthClient();
        authClient.authorize(activity, callback);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Null until the first login; any results that arrive before then are ignored.
        if (authClient != null) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }
    }
}
