package net.playmods;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.dalbera.archive.tk.fragment.main.TkVideoPlayFragment;
import com.dalbera.lib.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.launcher.ActivityLauncher;

/**
 * The video page, shown normally (not opened in full screen): back closes it, and once the page
 * is gone a turn of its activity to portrait no longer reaches the page's released player.
 */
public class VideoPageTest extends ServerTest {

    @Test
    public void backClosesTheNormalVideoPageAndALaterPortraitTurnLeavesTheGonePageAlone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra(ActivityLauncher.EXTRA_FRAGMENT_CLASS, TkVideoPlayFragment.class.getName());
        VideoPlayActivity host = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        host.onBackPressed();
        assertTrue(host.isFinishing());

        View screen = host.findViewById(R.id.fragment_video_play_controller_layout_screen);
        screen.performClick();
        host.getSupportFragmentManager().beginTransaction().remove(host.getFragment()).commitNow();
        Configuration portrait = new Configuration(host.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        host.onConfigurationChanged(portrait);
        assertTrue(screen.isSelected());
    }
}
