package app.modules.ad.audience.aidl.stub;

import android.os.Binder;
import android.os.IBinder;

/**
 * The rewarded-video page's report to the page that opened it, handed over as a binder in the
 * start intent; both live in the app's process, so the page calls it directly.
 */
public abstract class RewardedCallbackStub extends Binder {

    public abstract void onVideoFailed();

    public abstract void onAdLoadedSuc();

    public IBinder asBinder() {
        return this;
    }
}
