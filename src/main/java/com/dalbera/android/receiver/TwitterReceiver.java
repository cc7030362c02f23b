/*
 * Receives the Twitter tweet composer's upload broadcasts and passes the result to
 * TwitterShareHelper. Any action other than UPLOAD_SUCCESS is reported as a failure.
 */
package com.dalbera.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.library.share.sdk.twitter.TwitterShareHelper;

public class TwitterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the intent has no extras, getExtras returns null and the call throws; the empty catch
        // swallows it, so neither callback runs.
        try {
            if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
                // The value is read and discarded; in practice this line only makes a success with
                // no extras fall into the catch.
                intent.getExtras().getLong("EXTRA_TWEET_ID");
                TwitterShareHelper.getInstance().onShareSuccess();
            } else {
                intent.getExtras().getParcelable("EXTRA_RETRY_INTENT");
                TwitterShareHelper.getInstance().onShareFailure();
            }
        } catch (Exception e) {
        }
    }
}
