// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink.nativead.api.ATNativeImageView): an image
// view of a native ad; with no network here it shows nothing.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows an ad image from its url.
 */
public class ATNativeImageView extends ImageView {

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
    }
}
