// Stand-in for Twitter Kit (com.twitter.sdk.android.core.identity.TwitterAuthClient). There is no
// Twitter app or account here: every sign-in fails at once.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Signs a user in to Twitter.
 */
public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No sign-in activity is ever started, so no result belongs to this client.
    }
}
