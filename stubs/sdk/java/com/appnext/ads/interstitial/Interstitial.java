// Stand-in for the AppNext SDK (com.appnext.ads.interstitial.Interstitial): loads end in "No Ads" (see Ad).
package com.appnext.ads.interstitial;

import android.app.Activity;

import com.appnext.core.Ad;

public class Interstitial extends Ad {

    public Interstitial(Activity activity, String placementID) {
        super(activity, placementID);
    }
}
