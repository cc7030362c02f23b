// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAd).
package com.applovin.mediation;

/**
 * A loaded ad.
 */
public interface MaxAd {

    String getAdUnitId();

    String getNetworkName();
}
