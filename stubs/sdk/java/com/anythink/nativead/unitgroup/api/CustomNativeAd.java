// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink.nativead.unitgroup.api.CustomNativeAd):
// a loaded native ad; there is no ad network here, so none is ever loaded and every part is empty.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

/**
 * A native ad's texts, images and views.
 */
public class CustomNativeAd {

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView(Object... object) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }
}
