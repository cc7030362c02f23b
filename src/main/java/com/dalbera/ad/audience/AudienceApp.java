package com.dalbera.ad.audience;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import app.ad.AdConfigType;
import app.ad.AdType;
import app.base.ad.core.AdRequest;
import app.core.ad.manage.listener.AdListener;

/**
 * Entry to the full-screen ads of the app. Ads come from the ad network set as {@link #adLoader}
 * at start; while none is set, or it has no ad ready, every request reports no fill.
 */
public class AudienceApp {

    /**
     * Loads and shows the ads of one ad network.
     */
    public interface AdLoader {

        /**
         * A loaded ad of the type, or null when none is ready.
         */
        AdRequest getAd(AdType adType);

        /**
         * Shows the loaded ad; the listener hears how it ends.
         */
        void show(Context context, AdRequest ad, AdConfigType configType, AdListener listener);
    }

    public static final AudienceApp instance = new AudienceApp();

    /**
     * The ad network in use, or null when there is none.
     */
    public static AdLoader adLoader;

    /**
     * Shows an ad of the type, or reports onAdFailed at once when no ad is ready.
     */
    public static void showAd(Context context, AdType adType, AdConfigType configType, AdListener listener) {
        AdLoader loader = adLoader;
        AdRequest ad = loader == null ? null : loader.getAd(adType);
        if (ad == null) {
            listener.onAdFailed(adType);
            return;
        }
        loader.show(context, ad, configType, listener);
    }

    /**
     * Whether a download-gate ad is ready for a file that still needs one.
     */
    public boolean canShowAd(DownloadFileBean bean) {
        AdLoader loader = adLoader;
        return bean != null && bean.needAD && loader != null && loader.getAd(AdType.APK_DOWN) != null;
    }

    /**
     * Whether the download button should mark the file as needing an ad first.
     */
    public boolean shouldWatchAd(DownloadFileBean bean) {
        return canShowAd(bean);
    }
}
