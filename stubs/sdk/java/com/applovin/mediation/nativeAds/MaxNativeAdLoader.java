// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdLoader): there
// is no ad network here, so loading always ends in no fill.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.NoFillError;

/**
 * Loads the native ads of one ad unit.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this(adUnitId, (Context) activity);
    }

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * Reports no fill on the main thread.
     */
    public void loadAd(MaxNativeAdView view) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MaxNativeAdListener current = listener;
                if (current != null) {
                    current.onNativeAdLoadFailed(adUnitId, new NoFillError());
                }
            }
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
