// Stand-in for the AppNext SDK (com.appnext.banners.BannerSize).
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
