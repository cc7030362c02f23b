package app.ad.core.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ad.AdType;

/**
 * One ad slot, the base of the controllers of each ad format: the activity it shows in, its kind
 * and ad unit, and who hears its ad view. A failed load is tried again a few times, a while apart;
 * then the slot stays empty.
 */
public abstract class AdCallback {

    public static final int MAX_RETRIES = 2;

    public static final long RETRY_DELAY = 30 * 1000L;

    /**
     * Hears the view of a loaded native or banner ad.
     */
    public interface AdViewListener {
        void onAdView(View adView);
    }

    public Activity hostActivity;

    public AdType adType;

    public String adUnitId;

    public AdViewListener viewListener;

    public int retries;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts loading an ad of the slot's unit.
     */
    public abstract void load();

    public abstract boolean isCacheable();

    public void onAdReady(AdCallback ad) {
    }

    /**
     * Hands the loaded ad view to the slot's listener.
     */
    public static void attachAd(AdCallback ad, View adView) {
        ad.retries = 0;
        ad.onAdReady(ad);
        if (ad.viewListener != null) {
            ad.viewListener.onAdView(adView);
        }
    }

    public static void onLoadFailedRetry(final AdCallback ad) {
        if (ad.retries >= MAX_RETRIES) {
            return;
        }
        ad.retries++;
        ad.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.load();
            }
        }, RETRY_DELAY);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        viewListener = null;
    }
}
