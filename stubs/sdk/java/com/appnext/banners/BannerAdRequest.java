// Stand-in for the AppNext SDK (com.appnext.banners.BannerAdRequest).
package com.appnext.banners;

/**
 * What a banner asks for.
 */
public class BannerAdRequest {

    public String creativeType;
}
