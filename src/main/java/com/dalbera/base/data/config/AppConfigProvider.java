package com.dalbera.base.data.config;

import com.dalbera.android.bean.ad.AdBean;

/**
 * Ad entries that the app's configuration provides to single screens. The update entry is the ad
 * opened from the page shown after an update request; it is null until the configuration sets it,
 * and opening a null entry does nothing.
 */
public class AppConfigProvider {

    private static volatile AdBean updateAdBean;

    public static AdBean getUpdateAdBean() {
        return updateAdBean;
    }

    public static void setUpdateAdBean(AdBean bean) {
        updateAdBean = bean;
    }
}
