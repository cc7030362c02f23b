/*
 * Opens the interstitial and rewarded-video ad pages over the main screen and checks that, with no
 * fill, each page runs the callback it was given and finishes. One counter serves both pages, so
 * the rewarded page's call is checked as the second.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbera.ad.audience.interstitial.InterstitialFragment;
import com.dalbera.ad.audience.rewarded.RewardedVideoFragment;
import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.activity.TransparentActivity;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import app.modules.ad.type.AdAudience;
import app.modules.ad.type.AdPlace;

/**
 * The interstitial and rewarded-video ad pages: with no ad to show, each hears no fill, runs the
 * opener's callback and closes.
 */
public class AudienceAdPagesTest extends ServerTest {

    @Test
    public void adPagesReportNoFillAndClose() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        AtomicInteger calls = new AtomicInteger();

        // The counter's incrementAndGet is the callback; the interstitial page must raise it to 1
        // and be finishing.
        InterstitialFragment.startInterstitialActivity(main, AdPlace.INTERSTITIAL, AdAudience.APPLOVIN, "p1", calls::incrementAndGet);
        TransparentActivity interstitial = next(main, TransparentActivity.class);
        assertTrue(interstitial.getFragment() instanceof InterstitialFragment);
        await(() -> calls.get() == 1 && interstitial.isFinishing());

        RewardedVideoFragment.startRewardedVideoActivity(main, AdPlace.INTERSTITIAL, AdAudience.APPLOVIN, "p2", calls::incrementAndGet);
        TransparentActivity rewarded = next(main, TransparentActivity.class);
        assertTrue(rewarded.getFragment() instanceof RewardedVideoFragment);
        // The test waits until the rewarded page finishes; the counter must then read 2, one call
        // per page.
        await(() -> rewarded.isFinishing());
        assertEquals(2, calls.get());
    }
}
