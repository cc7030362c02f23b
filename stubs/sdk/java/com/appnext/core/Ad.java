// Stand-in for the AppNext SDK (com.appnext.core.Ad, the base of its interstitial and full-screen
// video): there is no ad network here, so loading always ends in "No Ads" and nothing is shown.
package com.appnext.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/**
 * A full-screen ad of one placement.
 */
public class Ad {

    private OnAdError onAdError;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Ad(Activity activity, String placementID) {
    }

    /** No ad loads here, so it is never called. */
    public void setOnAdLoadedCallback(OnAdLoaded callback) {
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    /** No ad is shown here, so it is never called. */
    public void setOnAdOpenedCallback(OnAdOpened callback) {
    }

    /** No ad is shown here, so it is never called. */
    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    /** No ad is shown here, so it is never called. */
    public void setOnAdClosedCallback(OnAdClosed callback) {
    }

    /**
     * Reports "No Ads" on the main thread.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnAdError current = onAdError;
                if (current != null) {
                    current.adError("No Ads");
                }
            }
        });
    }

    public void destroy() {
        onAdError = null;
        handler.removeCallbacksAndMessages(null);
    }
}
