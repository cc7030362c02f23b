package app.startup;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.dalbera.ad.topon.AdTypeBind;
import com.dalbera.ad.topon.TopOnAdApp;

import app.crypto.HandlerUtils;
import app.crypto.Logger;

/**
 * Loads the splash ad through TopOn and shows it in the given container. The listener hears of the
 * result on the handler's thread. An ad closed while the screen is paused (e.g. after a click took
 * the user away) is reported on the next resume, so the splash does not leave in the background.
 * After cancel() nothing more is reported.
 */
public class SplashHelper {

    public static final String TAG = "SplashHelper";

    public Activity activity;
    public Handler handler;
    public AdTypeBind adType = AdTypeBind.SPLASH;
    public long timeout;
    public ViewGroup container;
    public SplashListener listener;

    public ATSplashAd splashAd;
    public boolean paused;
    public boolean cancelled;
    /**
     * Set when the ad closed while paused; onResume reports it.
     */
    public boolean closePending;

    public SplashHelper setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SplashHelper setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public SplashHelper setAdType(AdTypeBind adType) {
        this.adType = adType;
        return this;
    }

    /**
     * How long the SDK may take to fill, in milliseconds.
     */
    public SplashHelper setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public SplashHelper setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public SplashHelper setListener(SplashListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows a cached ad at once, else starts a load. Without an account or placement it reports
     * onAdFailed.
     */
    public SplashHelper load() {
        String placementId = TopOnAdApp.INSTANCE.getPlacementId(adType);
        if (!TopOnAdApp.INSTANCE.init(activity) || TextUtils.isEmpty(placementId)) {
            notifyFailed();
            return this;
        }
        splashAd = new ATSplashAd(activity, placementId, new ATSplashAdListener() {
            private boolean timedOut;

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A fill that arrives after the wait is kept in the SDK's cache for next time.
                if (isTimeout) {
                    if (!timedOut) {
                        notifyFailed();
                    }
                } else {
                    show();
                }
            }

            @Override
            public void onAdLoadTimeout() {
                timedOut = true;
                notifyFailed();
            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.log(TAG, "onNoAdError", adError.getFullErrorInfo());
                notifyFailed();
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
                if (paused) {
                    closePending = true;
                } else {
                    notifyClosed();
                }
            }
        }, (int) timeout);
        if (splashAd.isAdReady()) {
            show();
        } else {
            splashAd.loadAd();
        }
        return this;
    }

    private void show() {
        if (cancelled) {
            return;
        }
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                listener.onAdLoaded();
                splashAd.show(activity, container);
            }
        });
    }

    private void notifyFailed() {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    listener.onAdFailed();
                }
            }
        });
    }

    private void notifyClosed() {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    listener.onAdClosed();
                }
            }
        });
    }

    public void onResume() {
        paused = false;
        if (closePending) {
            closePending = false;
            notifyClosed();
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        cancel();
    }

    /**
     * Stops reporting and releases the ad.
     */
    public void cancel() {
        cancelled = true;
        if (splashAd != null) {
            splashAd.onDestory();
            splashAd = null;
        }
    }
}
