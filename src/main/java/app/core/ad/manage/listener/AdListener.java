package app.core.ad.manage.listener;

import app.ad.AdType;

/**
 * Hears one full-screen ad shown for an action: it ends closed, failed or skipped, and may be
 * shown and clicked on the way.
 */
public interface AdListener {

    void onAdClosed();

    /**
     * No ad could be shown for the type (no fill or no ad service).
     */
    void onAdFailed(AdType type);

    void onAdSkipped();

    void onAdShown();

    void onAdClicked();
}
