package app.modules.ad.audience.banner;

import android.view.View;

/**
 * Hears the banner of a {@link BannerHelper}.
 */
public interface BannerListener {

    void onAdShow(View view);

    void onAdError();

    void onAdClose(View view);
}
