// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink.core.api.ATAdInfo).
package com.anythink.core.api;

/**
 * Facts about a shown ad.
 */
public class ATAdInfo {

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }
}
