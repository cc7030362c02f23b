package app.startup;

/**
 * What the splash hears from its ad (see SplashHelper); each call comes on the main thread.
 */
public interface SplashListener {

    /**
     * An ad loaded and is being shown in the container.
     */
    void onAdLoaded();

    /**
     * No ad: none configured, none filled or the wait ran out.
     */
    void onAdFailed();

    /**
     * The shown ad was closed (skipped, finished or left through a click).
     */
    void onAdClosed();
}
