package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import app.game.detail.GameDetailPagerFragment;

/**
 * The tool's parts: the video pages, the saves and the floating tool.
 */
public class ArchiveToolTest extends ServerTest {

    @Test
    public void detailVideoThatFailsClosesItsPage() {
        // The trailer's address cannot be played here.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://video.example/game/1/trailer.mp4"),
                new IOException("no route"));
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        GameDetailPagerFragment page = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameDetailPagerFragment) {
                page = (GameDetailPagerFragment) fragment;
            }
        }
        GameDetailPagerFragment shown = page;
        // The video page comes a second after the game's data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> shown.videoFragment != null && shown.videoFragment.isAdded());
        shown.binding.cover.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.videoFragment.isHidden());
        assertEquals(View.VISIBLE, shown.binding.cover.getVisibility());
    }
}
