/*
 * Loads an Appnext full-screen video and reports its lifecycle to a MAX interstitial listener, so
 * this format uses the MAX interstitial callbacks. loadAdapterAd builds five inner callback
 * objects around the same listener, keeps them in fields, hands each to the matching SDK setter
 * and only then calls loadAd(). Load success, load failure, open, click and close become
 * onInterstitialAdLoaded, onInterstitialAdLoadFailed, onInterstitialAdDisplayed,
 * onInterstitialAdClicked and onInterstitialAdHidden. destroyAdapter drops the stored callbacks
 * and then calls the SDK's destroy().
 */
package com.applovin.mediation.adapters

import android.app.Activity
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.appnext.ads.fullscreen.FullScreenVideo
import com.appnext.core.AppnextAdCreativeType
import com.appnext.core.callbacks.OnAdClicked
import com.appnext.core.callbacks.OnAdClosed
import com.appnext.core.callbacks.OnAdError
import com.appnext.core.callbacks.OnAdLoaded
import com.appnext.core.callbacks.OnAdOpened

class AppNextMaxFullScreen(activity: Activity, placementID: String) :
    FullScreenVideo(activity, placementID) {

    /**
     * These fields hold the callbacks made by the latest loadAdapterAd call. They are null before
     * that call and are set back to null by destroyAdapter.
     */
    private var onFullScreenVideoAdLoadedListener: AppNextFullScreenVideoOnAdLoaded? = null
    private var onFullScreenVideoAdFailedToLoadListener: AppNextFullScreenVideoOnAdFailedToLoad? =
        null
    private var onFullScreenVideoAdOpenedListener: AppNextFullScreenVideoOnAdOpened? = null
    private var onFullScreenVideoAdClickedListener: AppNextFullScreenVideoOnAdClicked? = null
    private var onFullScreenVideoAdClosedListener: AppNextFullScreenVideoOnAdClosed? = null

    /**
     * Each call builds fresh callbacks for the given listener and passes them to the setters
     * again, replacing what the fields held before.
     */
    fun loadAdapterAd(
        maxAdapterResponseParameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        maxInterstitialAdapterListener: MaxInterstitialAdapterListener
    ) {
        onFullScreenVideoAdLoadedListener =
            AppNextFullScreenVideoOnAdLoaded(maxInterstitialAdapterListener)
        onFullScreenVideoAdFailedToLoadListener =
            AppNextFullScreenVideoOnAdFailedToLoad(maxInterstitialAdapterListener)
        onFullScreenVideoAdOpenedListener =
            AppNextFullScreenVideoOnAdOpened(maxInterstitialAdapterListener)
        onFullScreenVideoAdClickedListener =
            AppNextFullScreenVideoOnAdClicked(maxInterstitialAdapterListener)
        onFullScreenVideoAdClosedListener =
            AppNextFullScreenVideoOnAdClosed(maxInterstitialAdapterListener)
        // Every setter runs before loadAd(), so any outcome of the load has a callback in place.
        setOnAdLoadedCallback(onFullScreenVideoAdLoadedListener)
        setOnAdErrorCallback(onFullScreenVideoAdFailedToLoadListener)
        setOnAdOpenedCallback(onFullScreenVideoAdOpenedListener)
        setOnAdClickedCallback(onFullScreenVideoAdClickedListener)
        setOnAdClosedCallback(onFullScreenVideoAdClosedListener)
        loadAd()
    }

    fun destroyAdapter() {
        // Each callback is an inner object that holds both this ad and the MAX listener. Clearing
        // the fields removes this object's own references to them before destroy() runs.
        onFullScreenVideoAdLoadedListener = null
        onFullScreenVideoAdFailedToLoadListener = null
        onFullScreenVideoAdOpenedListener = null
        onFullScreenVideoAdClickedListener = null
        onFullScreenVideoAdClosedListener = null
        destroy()
    }

    /**
     * As an inner class, each callback also keeps a reference to the enclosing ad. The bannerId
     * and creativeType arguments are not forwarded, because MAX is only told that loading
     * succeeded.
     */
    inner class AppNextFullScreenVideoOnAdLoaded(private val listener: MaxInterstitialAdapterListener) :
        OnAdLoaded {
        override fun adLoaded(bannerId: String?, creativeType: AppnextAdCreativeType?) {
            listener.onInterstitialAdLoaded()
        }
    }

    inner class AppNextFullScreenVideoOnAdFailedToLoad(private val listener: MaxInterstitialAdapterListener) :
        OnAdError {
        override fun adError(error: String) {
            // The match is on exact message text, and error is non-null here. "Connection Error"
            // maps to NO_CONNECTION and "Internal error" to INTERNAL_ERROR. A text that differs
            // only in case or spacing, such as "timeout", falls to UNSPECIFIED, as does "No market
            // installed on the device".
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

    inner class AppNextFullScreenVideoOnAdOpened(private val listener: MaxInterstitialAdapterListener) :
        OnAdOpened {
        override fun adOpened() {
            // The SDK's open event is reported to MAX as the ad being displayed.
            listener.onInterstitialAdDisplayed()
        }
    }

    inner class AppNextFullScreenVideoOnAdClicked(private val listener: MaxInterstitialAdapterListener) :
        OnAdClicked {
        override fun adClicked() {
            listener.onInterstitialAdClicked()
        }
    }

    inner class AppNextFullScreenVideoOnAdClosed(private val listener: MaxInterstitialAdapterListener) :
        OnAdClosed {
        override fun onAdClosed() {
            // Closing the video is reported to MAX as the ad being hidden.
            listener.onInterstitialAdHidden()
        }
    }
}
