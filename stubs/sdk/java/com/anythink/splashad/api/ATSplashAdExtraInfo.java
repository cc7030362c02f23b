// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink.splashad.api.ATSplashAdExtraInfo).
package com.anythink.splashad.api;

/**
 * How a splash ad was closed.
 */
public class ATSplashAdExtraInfo {

    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}
