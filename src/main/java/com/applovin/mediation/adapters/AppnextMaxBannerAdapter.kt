package com.applovin.mediation.adapters

import com.appnext.banners.BaseBannerAdapter

/**
 * The banner adapter that AppNextMaxBannerView creates and binds to itself on first use.
 */
class AppnextMaxBannerAdapter : BaseBannerAdapter()
