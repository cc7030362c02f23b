/*
 * Loads a MAX interstitial for the inherited adUnitId and shows it in hostActivity as soon as it
 * is ready, unless block() has been called. After the ad is dismissed, it calls resetAd, sets
 * hasBeenHidden and loads again. Because of that flag, ads loaded afterwards are preloaded but not
 * shown automatically by onAdLoaded. Load and display failures are logged, shown as a toast in
 * debug builds, and passed to retryLoad.
 */
package app.ad.interstitial;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalbera.lib.app.LibApplication;

import app.ad.core.callback.AdCallback;
import app.ad.core.interstitial.BaseInterstitialAdController;
import app.crypto.EventTracker;
import app.crypto.Logger;

public class InterstitialAdController extends BaseInterstitialAdController {

    final static public String TAG = "a";

    public MaxInterstitialAd interstitialAd;

    /**
     * Set only in onAdHidden and never cleared here, so once any ad has been dismissed, every
     * later load skips auto-showing.
     */
    public boolean hasBeenHidden = false;

    /**
     * Set only by block(). It is checked both when a load completes and when loadInterstitial
     * finds an ad already ready.
     */
    public boolean blocked = false;

    @Override
    public void onAdDismissed(AdCallback ad) {

    }

    @Override
    public void onAdReset() {

    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void onAdShown(AdCallback ad) {

    }

    @Override
    public void loadInterstitial() {
        // 事件监听
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.log(InterstitialAdController.TAG, "onAdLoaded");
                // After the first dismissal the reloaded ad is kept ready for showInterstitial
                // instead of being shown at once.
                if (hasBeenHidden) return;
                if (blocked) return;
                showAd(hostActivity);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.log(InterstitialAdController.TAG, "onAdDisplayed");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.log(InterstitialAdController.TAG, "onAdClicked:");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.log(InterstitialAdController.TAG, "onAdHidden");
                resetAd();
                hasBeenHidden = true;
                // Reuses the same MaxInterstitialAd and listener to preload the next ad right
                // after the current one closes.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.log(InterstitialAdController.TAG, "onAdLoadFailed:" + error.getCode() + ":" + error.getMessage());
                if (LibApplication.instance.isDebug()) {
                    EventTracker.getInstance().showToast("加载失败:" + error.getCode() + ":" + error.getMessage());
                }
                // Display failures also reach retryLoad below, so both kinds of failure share one
                // retry path.
                retryLoad();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger.log(InterstitialAdController.TAG, "onAdDisplayFailed:" + error.getCode() + ":" + error.getMessage());
                if (LibApplication.instance.isDebug()) {
                    EventTracker.getInstance().showToast("展示失败:" + error.getCode() + ":" + error.getMessage());
                }
                retryLoad();
            }
        };
        try {
            // A new instance is created on every call, and the listener built above is attached
            // only to it.
            interstitialAd = new MaxInterstitialAd(adUnitId, hostActivity);
            interstitialAd.setListener(maxAdListener);
            // If the instance reports an ad already ready, it is shown directly (unless blocked)
            // and loadAd is not called.
            if (interstitialAd.isReady()) {
                if (!blocked) showAd(hostActivity);
            } else {
                interstitialAd.loadAd();
            }
        } catch (Exception e) {
            retryLoad();
        }
    }

    /**
     * Uses the instance created by loadInterstitial, so loadInterstitial has to run before this.
     */
    @Override
    public void showInterstitial() {
        interstitialAd.showAd();
    }

    /**
     * Stops only the automatic showing in onAdLoaded and the ready check. showInterstitial still
     * calls showAd directly.
     */
    public void block() {
        blocked = true;
    }
}
