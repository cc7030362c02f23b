package app.ad.core.interstitial;

import android.app.Activity;

import app.ad.core.callback.AdCallback;
import app.core.ad.manage.listener.AdListener;

/**
 * A full-screen ad; the listener of the action waiting on it hears when it is shown and closed.
 */
public abstract class BaseInterstitialAdController extends AdCallback {

    public AdListener listener;

    public abstract void loadInterstitial();

    public abstract void showInterstitial();

    public abstract void onAdShown(AdCallback ad);

    public abstract void onAdDismissed(AdCallback ad);

    public abstract void onAdReset();

    @Override
    public void load() {
        loadInterstitial();
    }

    public void showAd(Activity activity) {
        hostActivity = activity;
        showInterstitial();
        onAdShown(this);
        if (listener != null) {
            listener.onAdShown();
        }
    }

    /**
     * The shown ad was closed: the waiting action goes on.
     */
    public void resetAd() {
        onAdDismissed(this);
        onAdReset();
        AdListener closed = listener;
        listener = null;
        if (closed != null) {
            closed.onAdClosed();
        }
    }

    public void retryLoad() {
        onLoadFailedRetry(this);
    }
}
