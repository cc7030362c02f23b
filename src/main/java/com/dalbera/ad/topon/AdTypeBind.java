package com.dalbera.ad.topon;

/**
 * The TopOn ad slots the app asks for; each has its own placement (see TopOnAdApp#getPlacementId).
 */
public enum AdTypeBind {
    SPLASH
}
