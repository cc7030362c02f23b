package app.modules.ad.type;

/**
 * Where an ad page's ad is for. A full-screen page asks for the {@link app.ad.AdType} of the same
 * name; HOME_BANNER is the banner test page's.
 */
public enum AdPlace {
    INTERSTITIAL,
    HOME_BANNER
}
