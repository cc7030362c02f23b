// Stand-in for the AppNext SDK (com.appnext.banners.BaseBannerAdapter): the adapter a banner view
// loads through; here it only knows its view.
package com.appnext.banners;

public class BaseBannerAdapter {

    protected BannerView bannerView;

    public void init(BannerView bannerView) {
        this.bannerView = bannerView;
    }
}
