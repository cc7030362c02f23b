// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads.MaxAdView): there is no ad
// network here, so the banner stays empty and loading ends in no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.NoFillError;

/**
 * The view of a banner ad unit.
 */
public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, (Context) activity);
    }

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports no fill on the main thread.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MaxAdViewAdListener current = listener;
                if (current != null) {
                    current.onAdLoadFailed(adUnitId, new NoFillError());
                }
            }
        });
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
