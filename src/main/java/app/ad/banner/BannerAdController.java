/*
 * Creates a MAX banner view for the given ad unit and starts loading it. On a successful load it
 * passes this controller and the view to the inherited attachAd. A load failure goes to
 * onLoadFailedRetry, whether the listener reports it or an exception is thrown while the view is
 * built or started. The listener's other callbacks only log under TAG.
 */
package app.ad.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.ad.core.banner.BaseBannerAdController;
import app.ad.core.callback.AdCallback;
import app.crypto.Logger;

public class BannerAdController extends BaseBannerAdController {

    final static public String TAG = "a";

    /**
     * Replaced on every loadBannerAd call. The listener reads this field when its callback fires,
     * not when it was created, so a later load changes which view an earlier listener attaches.
     */
    public MaxAdView adView;

    @Override
    public void onAdReady(AdCallback ad) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void loadBannerAd(String adUnitId) {
        try {
            // The inherited hostActivity is read here as the view's context. A constructor failure
            // lands in the catch below.
            adView = new MaxAdView(adUnitId, hostActivity);
            MaxAdViewAdListener listener = new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {
                    Logger.log(BannerAdController.TAG, "onAdExpanded:");
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                    Logger.log(BannerAdController.TAG, "onAdCollapsed:");
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Logger.log(BannerAdController.TAG, "onAdLoaded:");
                    attachAd(BannerAdController.this, adView);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Logger.log(BannerAdController.TAG, "onAdDisplayed:");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Logger.log(BannerAdController.TAG, "onAdHidden:");
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Logger.log(BannerAdController.TAG, "onAdClicked:");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Logger.log(BannerAdController.TAG, "onAdLoadFailed:");
                    onLoadFailedRetry(BannerAdController.this);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Logger.log(BannerAdController.TAG, "onAdDisplayFailed:");
                }
            };
            // The listener is set before loadAd so that the load's outcome is delivered to it.
            adView.setListener(listener);
            adView.loadAd();
        } catch (Exception e) {
            // Exceptions thrown while building or starting the view take the same retry path as a
            // load failure reported through the listener.
            onLoadFailedRetry(this);
        }
    }
}
