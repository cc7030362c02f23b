// Stand-in for the AppNext SDK (com.appnext.banners.BannerView): there is no ad network here, so
// the banner stays empty and loading ends in the "No Ads" error.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

/**
 * The view of a banner ad.
 */
public class BannerView extends FrameLayout {

    protected BannerListener bannerListener;
    protected BaseBannerAdapter bannerAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No ad is drawn here, so the size goes unused. */
    public void setBannerSize(BannerSize size) {
    }

    /**
     * Reports "No Ads" to the banner's listener on the main thread.
     */
    public void loadAd(BannerAdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BannerListener current = bannerListener;
                if (current != null) {
                    current.onError(new AppnextError("No Ads"));
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    protected BaseBannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }
}
