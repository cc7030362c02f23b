package app.modules.ad.audience.banner;

import app.paging.BasePresenter;

/**
 * The banner test page's presenter; the page loads its banner through {@link BannerHelper}.
 */
public class BannerPresenter extends BasePresenter<BannerView> {
}
