package net.playmods;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.activity.SchemeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Ads: the splash, a list's native row and the interstitial before the game page each ask their
 * ad network's stand-in, hear no fill, and the app goes on.
 */
public class AdsTest extends ServerTest {

    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void eachAdPathHearsNoFillAndGoesOn() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        assertTrue(logged("SplashHelper", "onNoAdError code[ 4001 ]"));

        find(main.getWindow().getDecorView(), "Ranking").performClick();
        await(() -> texts(main.getWindow().getDecorView()).contains("Top downloads") && logged("a", "onNativeAdLoadFailed:"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("playmods:///game_detail?objId=3"));
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        FragmentContainerActivity detail = next(scheme, FragmentContainerActivity.class);
        await(() -> texts(detail.getWindow().getDecorView()).contains("Castle Builder") && logged("a", "onAdLoadFailed:"));
    }
}
