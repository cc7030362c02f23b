package app.startup.ad;

import android.content.Context;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;

/**
 * Shows a server ad (an AdBean, not an ad network ad) over the current screen: as a splash ad or
 * as a popup.
 */
public final class AdDisplayer {

    private static final AdDisplayer INSTANCE = new AdDisplayer();

    private AdDisplayer() {
    }

    public static AdDisplayer getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing unless show is set and there is an ad.
     */
    public void showAd(Context context, AdBean ad, boolean splash, boolean show) {
        if (!show || ad == null || context == null) {
            return;
        }
        if (splash) {
            LibApplication.instance.showSplashAd(context, ad);
        } else {
            LibApplication.instance.showAd(context, ad);
        }
    }
}
