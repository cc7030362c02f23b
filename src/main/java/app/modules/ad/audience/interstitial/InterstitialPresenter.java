package app.modules.ad.audience.interstitial;

import android.os.Bundle;

import com.dalbera.ad.audience.AudienceApp;

import app.ad.AdConfigType;
import app.ad.AdType;
import app.core.ad.manage.listener.AdListener;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;

/**
 * Shows the full-screen ad of the page's place through the app's ad entry ({@link AudienceApp}),
 * which reports no fill at once while no ad is ready; the end goes to the opener's callback and
 * the page closes.
 */
public class InterstitialPresenter extends BasePresenter<InterstitialListener> {

    public InterstitialCallbackStub callback;

    public AdType adType;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        callback = (InterstitialCallbackStub) ActivityLauncher.getBinder(arguments);
        adType = AdType.valueOf(arguments.getString("rewarded_video_enum"));
    }

    @Override
    public void onStart() {
        super.onStart();
        AudienceApp.showAd(activity, adType, AdConfigType.none, new AdListener() {
            @Override
            public void onAdClosed() {
                view.onInterstitialClosed();
            }

            @Override
            public void onAdFailed(AdType type) {
                view.onError();
            }

            @Override
            public void onAdSkipped() {
                view.onInterstitialClosed();
            }

            @Override
            public void onAdShown() {
                view.onInterstitialShowAd();
            }

            @Override
            public void onAdClicked() {
                view.onAdClicked();
            }
        });
    }

    public void onAdShown() {
        hideLoading();
    }

    public void onAdLoadedSuc() {
        callback.onAdLoadedSuc();
        closeView();
    }

    public void onLoadError() {
        callback.onAdFailed();
        hideLoading();
        closeView();
    }
}
