// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink.splashad.api.ATSplashAd): there is no
// ad network here, so loading always ends in no fill and nothing is ever ready to show.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

/**
 * A splash ad of one placement.
 */
public class ATSplashAd {

    public static final String NO_FILL_CODE = "4001";

    private final String placementId;
    private ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this(context, placementId, listener, 5000);
    }

    /**
     * Reports no fill on the main thread.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ATSplashAdListener current = listener;
                if (current != null) {
                    current.onNoAdError(new AdError(NO_FILL_CODE, "No fill, placement " + placementId));
                }
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Shows nothing, as no ad is ever ready.
     */
    public void show(Activity activity, ViewGroup container) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void onDestory() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
