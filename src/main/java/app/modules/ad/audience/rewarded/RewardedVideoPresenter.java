package app.modules.ad.audience.rewarded;

import android.os.Bundle;

import com.dalbera.ad.audience.AudienceApp;

import app.ad.AdConfigType;
import app.ad.AdType;
import app.core.ad.manage.listener.AdListener;
import app.launcher.ActivityLauncher;
import app.modules.ad.audience.aidl.stub.RewardedCallbackStub;
import app.paging.BasePresenter;

/**
 * Shows the video ad of the page's place through the app's ad entry ({@link AudienceApp}), which
 * reports no fill at once while no ad is ready; an ad that shows counts as loaded. The outcome
 * goes to the opener's callback and the page closes.
 */
public class RewardedVideoPresenter extends BasePresenter<RewardedVideoListener> {

    public RewardedCallbackStub callback;

    public AdType adType;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        callback = (RewardedCallbackStub) ActivityLauncher.getBinder(arguments);
        adType = AdType.valueOf(arguments.getString("rewarded_video_enum"));
    }

    @Override
    public void onStart() {
        super.onStart();
        AudienceApp.showAd(activity, adType, AdConfigType.none, new AdListener() {
            @Override
            public void onAdClosed() {
                view.onRewardedVideoClosed();
            }

            @Override
            public void onAdFailed(AdType type) {
                view.onError();
            }

            @Override
            public void onAdSkipped() {
                view.onRewardedVideoClosed();
            }

            @Override
            public void onAdShown() {
                view.onRewardShowAd();
                view.onAdLoadedSuc();
            }

            @Override
            public void onAdClicked() {
                view.onAdClicked();
            }
        });
    }

    public void onVideoShown() {
        hideLoading();
    }

    public void onAdLoadedSuc() {
        callback.onAdLoadedSuc();
        closeView();
    }

    public void onVideoError() {
        callback.onVideoFailed();
        hideLoading();
        closeView();
    }
}
