package com.dalbera.ad.applovin;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.crypto.EventTracker;
import app.crypto.Logger;

/**
 * The app's side of the AppLovin MAX SDK for the debug ad button of the user tab: loads the test
 * interstitial and shows it once loaded. The ad unit id is not part of the sources; while it is
 * empty no ad loads and the button only says so.
 */
public final class AppLovinAdApp {

    public static final String TAG = "AppLovinAdApp";

    public static final String INTERSTITIAL_AD_UNIT_ID = "";

    private AppLovinAdApp() {
    }

    public static void showAd(Activity activity) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(INTERSTITIAL_AD_UNIT_ID)) {
            EventTracker.getInstance().showToast("No ad unit set");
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
