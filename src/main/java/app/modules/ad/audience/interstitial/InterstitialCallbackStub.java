package app.modules.ad.audience.interstitial;

import android.os.Binder;
import android.os.IBinder;

/**
 * The interstitial page's report to the page that opened it, handed over as a binder in the
 * start intent; both live in the app's process, so the page calls it directly.
 */
public abstract class InterstitialCallbackStub extends Binder {

    public abstract void onAdFailed();

    public abstract void onAdLoadedSuc();

    public IBinder asBinder() {
        return this;
    }
}
