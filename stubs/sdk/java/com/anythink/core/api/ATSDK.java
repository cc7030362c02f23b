// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink.core.api.ATSDK): there is no ad network
// here; init only records the app id.
package com.anythink.core.api;

import android.content.Context;

/**
 * Entry of the ad SDK.
 */
public class ATSDK {

    private static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static boolean isInited() {
        return appId != null;
    }
}
