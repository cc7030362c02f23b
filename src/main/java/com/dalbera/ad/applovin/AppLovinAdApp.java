package com.dalbera.ad.applovin;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalbera.ad.audience.AudienceApp;

import app.ad.AdConfigType;
import app.ad.AdType;
import app.ad.core.callback.AdCallback;
import app.ad.interstitial.InterstitialAdController;
import app.ad.nativead.NativeAdController;
import app.base.ad.core.AdRequest;
import app.core.ad.manage.listener.AdListener;
import app.core.main.helper.view.ad.state.AdStateHolder;
import app.crypto.EventTracker;
import app.crypto.Logger;

/**
 * The app's side of the AppLovin MAX SDK: the ad network of the app's full-screen ads (the
 * {@link AudienceApp} loader), the native rows of its lists, and the debug ad button of the user
 * tab. The ad unit ids are placeholders in MAX's shape, not an account's.
 */
public final class AppLovinAdApp implements AudienceApp.AdLoader {

    public static final String TAG = "AppLovinAdApp";

    public static final String INTERSTITIAL_AD_UNIT_ID = "0000000000000001";

    public static final String NATIVE_AD_UNIT_ID = "0000000000000002";

    public static final String BANNER_AD_UNIT_ID = "0000000000000003";

    public static final AppLovinAdApp INSTANCE = new AppLovinAdApp();

    /**
     * The full-screen ad; it shows only when an action asks for it.
     */
    public final InterstitialAdController interstitial = new InterstitialAdController();

    private AppLovinAdApp() {
        interstitial.adUnitId = INTERSTITIAL_AD_UNIT_ID;
        interstitial.block();
    }

    /**
     * The loaded full-screen ad, or null while none is ready; then a load starts in the activity in
     * front, for the next time.
     */
    @Override
    public AdRequest getAd(AdType adType) {
        if (interstitial.interstitialAd != null && interstitial.interstitialAd.isReady()) {
            return new AdRequest(adType, INTERSTITIAL_AD_UNIT_ID, interstitial);
        }
        Activity activity = AdStateHolder.getInstance().getActivity();
        if (activity != null) {
            interstitial.hostActivity = activity;
            interstitial.loadInterstitial();
        }
        return null;
    }

    @Override
    public void show(Context context, AdRequest ad, AdConfigType configType, AdListener listener) {
        interstitial.listener = listener;
        interstitial.showAd(AdStateHolder.getInstance().getActivity());
    }

    /**
     * Loads a native ad of the kind for a list in the activity; the listener hears its view.
     */
    public static AdCallback loadNativeAd(Activity activity, AdType adType, AdCallback.AdViewListener listener) {
        NativeAdController controller = new NativeAdController();
        controller.hostActivity = activity;
        controller.adType = adType;
        controller.adUnitId = NATIVE_AD_UNIT_ID;
        controller.viewListener = listener;
        controller.setRankStyle(AdType.HOME_RANKING.equals(adType));
        controller.load();
        return controller;
    }

    public static void showAd(Activity activity) {
        if (activity == null) {
            return;
        }
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                interstitialAd.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.log(TAG, "onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.log(TAG, "onAdHidden");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.log(TAG, "onAdClicked");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                EventTracker.getInstance().showToast("Ad load failed: " + error.getCode() + " " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                EventTracker.getInstance().showToast("Ad display failed: " + error.getCode() + " " + error.getMessage());
            }
        });
        interstitialAd.loadAd();
    }
}
