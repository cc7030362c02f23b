package app.base.ad.core;

import app.ad.AdType;

/**
 * An ad loaded for one ad type and ready to show, with the network's unit id it came from.
 */
public class AdRequest {

    public final AdType adType;

    public final String unitId;

    /**
     * The loaded ad object of the ad network.
     */
    public final Object ad;

    public AdRequest(AdType adType, String unitId, Object ad) {
        this.adType = adType;
        this.unitId = unitId;
        this.ad = ad;
    }
}
