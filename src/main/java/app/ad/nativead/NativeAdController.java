/*
 * Builds a MAX native ad loader for a given ad unit, picks one of three view layouts from the
 * inherited adType, and loads an ad into that view. On success it frees the previously loaded ad
 * and keeps the new one in loadedAd. It then passes the rendered view to attachAd, but only if the
 * activity is still alive and the view has no parent. Failures reported by the listener, and
 * exceptions thrown during setup, go to onLoadFailedRetry. Each load destroys the previous loader
 * and its ad first, and onDestroy frees both.
 */
package app.ad.nativead;

import android.view.View;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.ad.AdType;
import app.ad.core.callback.AdCallback;
import app.ad.core.nativead.BaseNativeAdController;
import app.crypto.EventTracker;
import app.crypto.Logger;

public class NativeAdController extends BaseNativeAdController {

    final static public String TAG = "a";

    /**
     * Replaced on each loadNativeAd call, after the old loader and its ad have been destroyed.
     */
    public MaxNativeAdLoader nativeAdLoader;

    public MaxNativeAdView nativeAdView;

    /**
     * The latest ad delivered to the listener. It is destroyed through nativeAdLoader before being
     * replaced by a newer load and in onDestroy.
     */
    public MaxAd loadedAd;

    /**
     * Read only for the default layout, where true hides the margin view and shows the rank view.
     */
    public boolean rankStyle = false;

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void loadNativeAd(String adUnitId) {
        try {
            // With no activity, or one that is finishing, the method returns without loading and
            // without scheduling a retry.
            if (hostActivity == null || hostActivity.isFinishing()) return;
            MaxNativeAdListener maxNativeAdListener = new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd ad) {
                    Logger.log(NativeAdController.TAG, "onNativeAdLoaded:");
                    // Frees the ad from the previous callback before keeping the new one, so at
                    // most one loaded ad is held here.
                    if (loadedAd != null) {
                        nativeAdLoader.destroy(loadedAd);
                    }
                    loadedAd = ad;
                    // The activity may have started finishing while the load was in progress, so
                    // it is checked again before attaching.
                    if (hostActivity != null && !hostActivity.isFinishing()) {
                        // The view may be null. A view that already has a parent is not attached
                        // again, because Android rejects adding a child that already has a parent.
                        if (maxNativeAdView != null && maxNativeAdView.getParent() == null) {
                            attachAd(NativeAdController.this, maxNativeAdView);
                        }
                    }
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    Logger.log(NativeAdController.TAG, "onNativeAdLoadFailed:", "errorCode = " + error.getCode() + ",errorMsg = " + error.getMessage());
                    if (LibApplication.instance.isDebug()) {
                        EventTracker.getInstance().showToast("信息流：" + error.getCode() +",errorMsg = " + error.getMessage());
                    }
                    onLoadFailedRetry(NativeAdController.this);
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    super.onNativeAdClicked(ad);
                }

                @Override
                public void onNativeAdExpired(MaxAd ad) {
                    super.onNativeAdExpired(ad);
                }
            };
            // Tears down the old state in order, first the held ad and then the loader itself,
            // before a new loader replaces it.
            if (nativeAdLoader != null) {
                if (loadedAd != null) {
                    nativeAdLoader.destroy(loadedAd);
                    loadedAd = null;
                }
                nativeAdLoader.destroy();
            }
            nativeAdLoader = new MaxNativeAdLoader(adUnitId, hostActivity);
            nativeAdLoader.setNativeAdListener(maxNativeAdListener);
            // GAME_DOWN binds title, body, icon, media and call-to-action in the home layout.
            // DOWN_APK_NOTICE binds only the media container. Any other adType, including null,
            // since equals is called on the constant, uses the item layout without media.
            if (AdType.GAME_DOWN.equals(adType)) {
                // 广告样式
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.fragment_manual_native_ad_home)
                        .setTitleTextViewId(R.id.fragment_manual_native_ad_item_name)
                        .setBodyTextViewId(R.id.fragment_manual_native_ad_item_desc)
                        .setIconImageViewId(R.id.fragment_manual_native_ad_item_icon_frame)
                        .setMediaContentViewGroupId(R.id.fragment_manual_native_ad_home_content)
                        .setCallToActionButtonId(R.id.fragment_manual_native_ad_item_down_btn)
                        .build();
                nativeAdView = new MaxNativeAdView(binder, hostActivity);
            } else if (AdType.DOWN_APK_NOTICE.equals(adType)) {
                // 广告样式
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.fragment_manual_native_ad_apk_down)
                        .setMediaContentViewGroupId(R.id.fragment_manual_native_ad_apk_down_content)
                        .build();
                nativeAdView = new MaxNativeAdView(binder, hostActivity);
            }
            else {
                // 广告样式
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.fragment_manual_native_ad_item)
                        .setTitleTextViewId(R.id.fragment_manual_native_ad_item_name)
                        .setBodyTextViewId(R.id.fragment_manual_native_ad_item_desc)
                        .setIconImageViewId(R.id.fragment_manual_native_ad_item_icon_frame)
                        .setCallToActionButtonId(R.id.fragment_manual_native_ad_item_down_btn)
                        .build();
                nativeAdView = new MaxNativeAdView(binder, hostActivity);
                // Swaps the margin view for the rank view in the inflated item layout; both ids
                // are looked up in the view's main view.
                if (rankStyle) {
                    View fragment_manual_native_ad_item_margin = nativeAdView.getMainView().findViewById(R.id.fragment_manual_native_ad_item_margin);
                    fragment_manual_native_ad_item_margin.setVisibility(View.GONE);
                    View fragment_manual_native_ad_item_rank = nativeAdView.getMainView().findViewById(R.id.fragment_manual_native_ad_item_rank);
                    fragment_manual_native_ad_item_rank.setVisibility(View.VISIBLE);
                }
            }
            // The view built above is passed as the template the loader renders into, and it
            // arrives again in onNativeAdLoaded.
            nativeAdLoader.loadAd(nativeAdView);
        } catch (Exception e) {
            e.printStackTrace();
            // Setup exceptions take the same retry path as an asynchronous load failure.
            onLoadFailedRetry(this);
        }
    }

    @Override
    public void onPrepare() {

    }

    /**
     * Frees the held ad before the loader that produced it, then lets the base class finish its
     * own teardown.
     */
    @Override
    public void onDestroy() {
        if (nativeAdLoader != null && loadedAd != null) {
            nativeAdLoader.destroy(loadedAd);
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onAdReady(AdCallback ad) {

    }

    /**
     * Takes effect only at the next loadNativeAd that uses the default layout, since the views are
     * configured there.
     */
    public void setRankStyle(boolean rankStyle) {
        this.rankStyle = rankStyle;
    }
}
