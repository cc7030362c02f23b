package app.modules.ad.audience.banner;

/**
 * The banner test page, as its presenter sees it.
 */
public interface BannerView {
}
