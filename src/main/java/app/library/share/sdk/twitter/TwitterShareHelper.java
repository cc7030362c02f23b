package app.library.share.sdk.twitter;

import net.playmods.R;

import app.crypto.EventTracker;

/**
 * Tells the user how a tweet from the tweet composer ended (see TwitterReceiver).
 */
public class TwitterShareHelper {

    private static final TwitterShareHelper instance = new TwitterShareHelper();

    public static TwitterShareHelper getInstance() {
        return instance;
    }

    public void onShareSuccess() {
        EventTracker.getInstance().showToast(R.string.playmods_toast_share_success);
    }

    public void onShareFailure() {
        EventTracker.getInstance().showToast(R.string.playmods_toast_share_fail);
    }
}
