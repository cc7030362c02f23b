// Stand-in for the Mintegral ad SDK (com.mbridge.msdk.nativex.view.MBMediaView): the media view of
// a Mintegral native ad; no ad loads here, so it stays empty.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The video or image of a native ad.
 */
public class MBMediaView extends FrameLayout {

    public MBMediaView(Context context) {
        super(context);
    }

    public void setIsAllowFullScreen(boolean allowFullScreen) {
    }
}
