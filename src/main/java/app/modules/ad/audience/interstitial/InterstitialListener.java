package app.modules.ad.audience.interstitial;

/**
 * Hears the interstitial of the interstitial page.
 */
public interface InterstitialListener {

    void onAdLoadedSuc();

    void onError();

    void onLoggingImpression();

    void onInterstitialClosed();

    void onInterstitialCompleted();

    void onInterstitialShowAd();

    void onAdClicked();
}
