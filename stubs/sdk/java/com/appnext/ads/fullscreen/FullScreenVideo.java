// Stand-in for the AppNext SDK (com.appnext.ads.fullscreen.FullScreenVideo): loads end in "No Ads" (see Ad).
package com.appnext.ads.fullscreen;

import android.app.Activity;

import com.appnext.core.Ad;

public class FullScreenVideo extends Ad {

    public FullScreenVideo(Activity activity, String placementID) {
        super(activity, placementID);
    }
}
