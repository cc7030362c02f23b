package app.ad;

/**
 * Places where an interstitial may be shown, each switched on or off by the ad config. none is no
 * place in particular.
 */
public enum AdConfigType {
    none,
    clean,
    game_detail,
    mod_request,
    update_request
}
