/*
 * Shows an Appnext banner in a MAX mediation banner slot by extending the SDK's BannerView.
 * startMediation sets a fixed size and a static creative type, installs one BannerListener that
 * passes impression, click, load and error events on to the MAX view listener, and then starts the
 * load. getBannerAdapter supplies the view's adapter on demand, creating it once and binding it to
 * this view. destroyAdapter detaches the listener before the view is torn down.
 */
package com.applovin.mediation.adapters

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.appnext.banners.BannerAdRequest
import com.appnext.banners.BannerListener
import com.appnext.banners.BannerSize
import com.appnext.banners.BannerView
import com.appnext.banners.BaseBannerAdapter
import com.appnext.core.AppnextAdCreativeType
import com.appnext.core.AppnextError

class AppNextMaxBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BannerView(context, attrs, defStyleAttr) {
    /**
     * Each call replaces bannerListener with a new object bound to the given MAX listener, so that
     * listener is the one told about the load started at the end.
     */
    fun startMediation(
        maxAdapterResponseParameters: MaxAdapterResponseParameters,
        maxAdFormat: MaxAdFormat?,
        activity: Activity?,
        maxAdViewAdapterListener: MaxAdViewAdapterListener
    ) {
        setBannerSize(BannerSize.BANNER)

        val bannerAdRequest = BannerAdRequest()
        bannerAdRequest.creativeType = "static"

        // The listener is assigned before loadAd() so that any result of this load has a handler
        // to reach.
        bannerListener = object : BannerListener() {
            override fun adImpression() {
                // Each override calls super first, so the base BannerListener handling runs before
                // MAX is notified.
                super.adImpression()
                maxAdViewAdapterListener.onAdViewAdDisplayed()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                maxAdViewAdapterListener.onAdViewAdClicked()
            }

            override fun onAdLoaded(bannerId: String?, type: AppnextAdCreativeType?) {
                super.onAdLoaded(bannerId, type)
                // This view itself is handed to MAX as the ad view to display.
                maxAdViewAdapterListener.onAdViewAdLoaded(this@AppNextMaxBannerView)
            }

            override fun onError(appnextError: AppnextError?) {
                super.onError(appnextError)
                // The error is matched on its exact, case-sensitive message text. For example, "No
                // Ads" becomes NO_FILL and "Timeout" becomes TIMEOUT. A null error or message, or
                // other wording such as "no ads", falls to UNSPECIFIED, as does "No market
                // installed on the device".
                when (appnextError?.errorMessage) {
                    "Internal error" -> {
                        maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.INTERNAL_ERROR)
                    }

                    "No market installed on the device" -> {
                        maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.UNSPECIFIED)
                    }

                    "No Ads" -> {
                        maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL)
                    }

                    "Connection Error" -> {
                        maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.NO_CONNECTION)
                    }

                    "Timeout" -> {
                        maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.TIMEOUT)
                    }

                    else -> {
                        maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.UNSPECIFIED)
                    }
                }
            }
        }
        loadAd(bannerAdRequest)
    }

    fun destroyAdapter() {
        // Clearing the listener first means the captured MAX listener can no longer be reached
        // through this view when destroy() runs.
        bannerListener = null
        destroy()
    }

    // Lazily creates the adapter in the inherited bannerAdapter field
    public override fun getBannerAdapter(): BaseBannerAdapter {
        // The null check means creation happens once per view. init runs inside also, so the
        // adapter is bound to this view before it is stored and returned.
        if (bannerAdapter == null) {
            bannerAdapter = AppnextMaxBannerAdapter().also {
                it.init(
                    this@AppNextMaxBannerView
                )
            }
        }
        return bannerAdapter
    }
}
