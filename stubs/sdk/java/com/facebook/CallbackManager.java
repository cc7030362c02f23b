// Stand-in for the Facebook Login SDK (com.facebook.CallbackManager).
package com.facebook;

import android.content.Intent;

/**
 * Routes activity results to the SDK callbacks registered with it.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Makes callback managers.
     */
    class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // No SDK activity runs here, so no result is ever meant for the SDK.
                    return false;
                }
            };
        }
    }
}
