// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads.MaxInterstitialAd): there is no
// ad network here, so loading always ends in no fill and the ad is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFillError;

/**
 * A full-screen ad of one ad unit.
 */
public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports no fill on the main thread.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MaxAdListener current = listener;
                if (current != null) {
                    current.onAdLoadFailed(adUnitId, new NoFillError());
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Shows nothing, as no ad is ever ready.
     */
    public void showAd() {
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
