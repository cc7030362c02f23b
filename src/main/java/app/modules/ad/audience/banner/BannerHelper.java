package app.modules.ad.audience.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.dalbera.ad.applovin.AppLovinAdApp;

import app.ad.banner.BannerAdController;
import app.ad.core.callback.AdCallback;
import app.modules.ad.type.AdPlace;

/**
 * Loads a banner of the app's ad network ({@link BannerAdController}, one unit for every place) in
 * an activity; each banner view it loads goes to the listener's onAdShow. A failed load is tried
 * again by the controller, which posts on its own handler.
 */
public class BannerHelper {

    public final BannerAdController controller = new BannerAdController();

    public BannerHelper() {
        controller.adUnitId = AppLovinAdApp.BANNER_AD_UNIT_ID;
    }

    public BannerHelper setContext(Activity activity) {
        controller.hostActivity = activity;
        return this;
    }

    public BannerHelper setHandler(Handler handler) {
        return this;
    }

    public BannerHelper setAdPlace(AdPlace place) {
        return this;
    }

    public BannerHelper setListener(final BannerListener listener) {
        controller.viewListener = new AdCallback.AdViewListener() {
            @Override
            public void onAdView(View adView) {
                listener.onAdShow(adView);
            }
        };
        return this;
    }

    public void loadAd() {
        controller.load();
    }

    public void onDestroy() {
        controller.onDestroy();
    }
}
