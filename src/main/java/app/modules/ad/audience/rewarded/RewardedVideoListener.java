package app.modules.ad.audience.rewarded;

/**
 * Hears the video ad of the rewarded-video page.
 */
public interface RewardedVideoListener {

    void onAdLoadedSuc();

    void onRewardedVideoCompleted();

    void onAdClicked();

    void onRewardedVideoClosed();

    void onLoggingImpression();

    void onError();

    void onRewardShowAd();
}
