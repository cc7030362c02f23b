// Stand-in for the Google Play services advertising id (com.google.android.gms.ads.identifier):
// there are no Google Play services here, so asking for the id fails as it does on such devices.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * Reads the advertising id of the device.
 */
public class AdvertisingIdClient {

    /**
     * The advertising id and the user's limit-tracking choice.
     */
    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }
}
