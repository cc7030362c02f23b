package app.ad;

/**
 * Kinds of ad the app asks for: full-screen, download-gate and the native slots of its lists.
 */
public enum AdType {
    NONE,
    INTERSTITIAL,
    APK_DOWN,
    DOWN_APK_NOTICE,
    GAME_DOWN,
    HOME_NATIVE,
    HOME_RANKING,
    SEARCH_NATIVE,
    TOCA_ACTION
}
