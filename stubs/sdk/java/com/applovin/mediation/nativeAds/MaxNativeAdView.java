// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdView): the
// binder's layout, inflated; it stays empty, as no native ad ever loads here.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view a native ad is shown in.
 */
public class MaxNativeAdView extends FrameLayout {

    private final View mainView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
        this(binder, (Context) activity);
    }

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, false);
        addView(mainView);
    }

    public View getMainView() {
        return mainView;
    }
}
