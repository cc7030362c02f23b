// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAdViewAdListener).
package com.applovin.mediation;

/**
 * Hears a banner load, show, expand and collapse.
 */
public interface MaxAdViewAdListener extends MaxAdListener {

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
