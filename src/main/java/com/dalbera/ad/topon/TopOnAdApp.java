package com.dalbera.ad.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.dalbera.lib.app.LibApplication;

import app.crypto.Logger;

/**
 * The app's side of the TopOn ad SDK: starts the SDK once and knows the placement of each slot.
 * The app id, key and placement ids are placeholders in TopOn's shape, not an account's; a slot
 * without a placement loads no ad and its caller falls back to its own content.
 */
public final class TopOnAdApp {

    public static final TopOnAdApp INSTANCE = new TopOnAdApp();

    public static final String TAG = "TopOnAdApp";

    public static final String APP_ID = "a0000000000000";
    public static final String APP_KEY = "00000000000000000000000000000000";
    public static final String SPLASH_PLACEMENT_ID = "b0000000000000";

    /**
     * How long a preload may take, in milliseconds.
     */
    public static final int PRELOAD_TIMEOUT = 5000;

    private boolean initialized;

    private TopOnAdApp() {
    }

    /**
     * The placement of a slot, "" when none is set.
     */
    public String getPlacementId(AdTypeBind type) {
        switch (type) {
            case SPLASH:
                return SPLASH_PLACEMENT_ID;
            default:
                return "";
        }
    }

    /**
     * Starts the SDK on first use.
     *
     * @return false when the account is not set, so no ad can load
     */
    public synchronized boolean init(Context context) {
        if (TextUtils.isEmpty(APP_ID) || TextUtils.isEmpty(APP_KEY)) {
            return false;
        }
        if (!initialized) {
            ATSDK.init(context.getApplicationContext(), APP_ID, APP_KEY);
            initialized = true;
        }
        return true;
    }

    /**
     * Loads a splash ad into the SDK's cache, so that the next splash can show it without waiting.
     */
    public void preload() {
        Context context = LibApplication.instance;
        String placementId = getPlacementId(AdTypeBind.SPLASH);
        if (!init(context) || TextUtils.isEmpty(placementId)) {
            return;
        }
        new ATSplashAd(context, placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                Logger.log(TAG, "preload onAdLoaded", isTimeout);
            }

            @Override
            public void onAdLoadTimeout() {
                Logger.log(TAG, "preload onAdLoadTimeout");
            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.log(TAG, "preload onNoAdError", adError.getFullErrorInfo());
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
            }
        }, PRELOAD_TIMEOUT).loadAd();
    }
}
