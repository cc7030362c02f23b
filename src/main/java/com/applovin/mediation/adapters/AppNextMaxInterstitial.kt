/*
 * Loads an Appnext interstitial and relays its events to a MAX interstitial listener.
 * loadAdapterAd wraps that one listener in five inner callback objects, stores them, registers
 * each through the inherited setters and then calls loadAd(). Success maps to
 * onInterstitialAdLoaded, and errors map to onInterstitialAdLoadFailed with a MAX error code
 * chosen from the message text. Open maps to displayed, click to clicked and close to hidden.
 * destroyAdapter clears the stored callbacks and then calls destroy().
 */
package com.applovin.mediation.adapters

import android.app.Activity
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.appnext.ads.interstitial.Interstitial
import com.appnext.core.AppnextAdCreativeType
import com.appnext.core.callbacks.OnAdClicked
import com.appnext.core.callbacks.OnAdClosed
import com.appnext.core.callbacks.OnAdError
import com.appnext.core.callbacks.OnAdLoaded
import com.appnext.core.callbacks.OnAdOpened

class AppNextMaxInterstitial(activity: Activity, placementID: String) :
    Interstitial(activity, placementID) {

    /**
     * These fields are null until loadAdapterAd runs. After that they hold the callbacks it
     * registered, until destroyAdapter nulls them again.
     */
    private var onInterstitialAdLoadedListener: AppNextInterstitialOnAdLoaded? = null
    private var onInterstitialAdFailedToLoadListener: AppNextInterstitialOnAdFailedToLoad? = null
    private var onInterstitialAdOpenedListener: AppNextInterstitialOnAdOpened? = null
    private var onInterstitialAdClickedListener: AppNextInterstitialOnAdClicked? = null
    private var onInterstitialAdClosedListener: AppNextInterstitialOnAdClosed? = null

    /**
     * The SDK's bannerId and creativeType are dropped, because MAX only receives a load-success
     * signal with no details.
     */
    inner class AppNextInterstitialOnAdLoaded (private val listener: MaxInterstitialAdapterListener) :
        OnAdLoaded {
        override fun adLoaded(bannerId: String?, creativeType: AppnextAdCreativeType?) {
            listener.onInterstitialAdLoaded()
        }

    }

    inner class AppNextInterstitialOnAdOpened (private val listener: MaxInterstitialAdapterListener) :
        OnAdOpened {
        /**
         * Opening is what MAX counts as the interstitial being displayed.
         */
        override fun adOpened() {
            listener.onInterstitialAdDisplayed()
        }

    }

    inner class AppNextInterstitialOnAdClicked (private val listener: MaxInterstitialAdapterListener) :
        OnAdClicked {
        override fun adClicked() {
            listener.onInterstitialAdClicked()
        }

    }

    inner class AppNextInterstitialOnAdClosed (private val listener: MaxInterstitialAdapterListener) : OnAdClosed {
        /**
         * Closing is reported to MAX as the ad being hidden, which ends the shown state on the MAX
         * side.
         */
        override fun onAdClosed() {
            listener.onInterstitialAdHidden()
        }

    }

    inner class AppNextInterstitialOnAdFailedToLoad (private val listener: MaxInterstitialAdapterListener) : OnAdError {
        override fun adError(error: String) {
            // The error string is compared exactly. "No Ads" gives NO_FILL and "Timeout" gives
            // TIMEOUT. "No market installed on the device" and any unlisted or differently cased
            // message, such as "No ads", give UNSPECIFIED.
            when (error) {
                "Internal error" -> {
                    listener.onInterstitialAdLoadFailed(MaxAdapterError.INTERNAL_ERROR)
                }

                "No market installed on the device" -> {
                    listener.onInterstitialAdLoadFailed(MaxAdapterError.UNSPECIFIED)
                }

                "No Ads" -> {
                    listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL)
                }

                "Connection Error" -> {
                    listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_CONNECTION)
                }

                "Timeout" -> {
                    listener.onInterstitialAdLoadFailed(MaxAdapterError.TIMEOUT)
                }

                else -> {
                    listener.onInterstitialAdLoadFailed(MaxAdapterError.UNSPECIFIED)
                }
            }
        }
    }

    /**
     * All five callbacks wrap the same MAX listener. A repeat call creates new wrappers and
     * registers them again before starting another load.
     */
    fun loadAdapterAd(
        maxAdapterResponseParameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        maxInterstitialAdapterListener: MaxInterstitialAdapterListener
    ) {
        onInterstitialAdLoadedListener = AppNextInterstitialOnAdLoaded(maxInterstitialAdapterListener)
        onInterstitialAdFailedToLoadListener = AppNextInterstitialOnAdFailedToLoad(maxInterstitialAdapterListener)
        onInterstitialAdOpenedListener = AppNextInterstitialOnAdOpened(maxInterstitialAdapterListener)
        onInterstitialAdClickedListener = AppNextInterstitialOnAdClicked(maxInterstitialAdapterListener)
        onInterstitialAdClosedListener = AppNextInterstitialOnAdClosed(maxInterstitialAdapterListener)

        // Registration comes before loadAd(), so load success or failure has a callback to reach.
        this.setOnAdLoadedCallback(onInterstitialAdLoadedListener)
        this.setOnAdErrorCallback(onInterstitialAdFailedToLoadListener)
        this.setOnAdOpenedCallback(onInterstitialAdOpenedListener)
        this.setOnAdClickedCallback(onInterstitialAdClickedListener)
        this.setOnAdClosedCallback(onInterstitialAdClosedListener)

        loadAd()
    }

    fun destroyAdapter() {
        // Each inner callback refers to both this ad and the MAX listener. Clearing the fields
        // drops this object's references to them before the inherited destroy() runs.
        onInterstitialAdLoadedListener = null
        onInterstitialAdFailedToLoadListener = null
        onInterstitialAdOpenedListener = null
        onInterstitialAdClickedListener = null
        onInterstitialAdClosedListener = null
        destroy()
    }
}
