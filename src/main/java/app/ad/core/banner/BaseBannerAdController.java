package app.ad.core.banner;

import app.ad.core.callback.AdCallback;

/**
 * A banner ad slot; each banner it loads is handed to the slot's listener.
 */
public abstract class BaseBannerAdController extends AdCallback {

    public abstract void loadBannerAd(String adUnitId);

    public abstract void onRelease();

    @Override
    public void load() {
        loadBannerAd(adUnitId);
    }
}
