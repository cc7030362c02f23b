package app.modules.ad.type;

/**
 * The ad network of a full-screen ad page: the app has one, AppLovin MAX
 * ({@link com.dalbera.ad.applovin.AppLovinAdApp}, the loader of {@link com.dalbera.ad.audience.AudienceApp}).
 */
public enum AdAudience {
    APPLOVIN
}
