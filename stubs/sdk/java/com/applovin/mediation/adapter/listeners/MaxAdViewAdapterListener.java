// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener).
package com.applovin.mediation.adapter.listeners;

import android.view.View;

import com.applovin.mediation.adapter.MaxAdapterError;

/**
 * Hears an adapter's banner load, show and click.
 */
public interface MaxAdViewAdapterListener {

    void onAdViewAdLoaded(View adView);

    void onAdViewAdDisplayed();

    void onAdViewAdLoadFailed(MaxAdapterError error);

    void onAdViewAdClicked();
}
