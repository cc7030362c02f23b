package app.ad.core.nativead;

import app.ad.core.callback.AdCallback;

/**
 * A native ad slot of a list; the ad view it loads takes the slot's row.
 */
public abstract class BaseNativeAdController extends AdCallback {

    public abstract void loadNativeAd(String adUnitId);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onRelease();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onPrepare();

    @Override
    public void load() {
        loadNativeAd(adUnitId);
    }
}
