/*
 * Brings the app from its launcher Activity through the splash to the main screen, and checks the
 * five tabs, each tab's page, and leaving with two back presses. startToMain is the entry step
 * that other tests reuse.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbera.android.app.InitActivity;
import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.fragment.MainFragment;

/**
 * The start: the launcher's splash counts down and opens the main screen with its five tabs.
 */
public class StartTest extends ServerTest {

    static FragmentContainerActivity startToMain(ServerTest test) {
        InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        // advanceClock runs only while no Activity is pending; it moves the looper one second
        // ahead and returns false so polling goes on, letting the splash countdown end without
        // real waiting. peek leaves the intent for next to take.
        await(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null
                || advanceClock());
        return next(splash, FragmentContainerActivity.class);
    }

    private static boolean advanceClock() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return false;
    }

    @Test
    public void launcherShowsTheMainScreenWithFiveTabs() {
        FragmentContainerActivity main = startToMain(this);
        assertTrue(main.getFragment() instanceof MainFragment);
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Home", "Discover", "Ranking", "Mini Games", "Me")));
        // The start must have requested init/screen from the server.
        assertTrue(server.requests().contains("init/screen"));
    }

    @Test
    public void eachTabOpensItsPage() {
        FragmentContainerActivity main = startToMain(this);
        // Each pair is a tab label and a text its page shows; Home comes last, after leaving it.
        String[][] tabs = {{"Discover", "PlayMods ranking"}, {"Ranking", "Top downloads"}, {"Mini Games", "Recently played"},
                {"Me", "Get Premium"}, {"Home", "Editors’ Choice games"}};
        for (String[] tab : tabs) {
            find(main.getWindow().getDecorView(), tab[0]).performClick();
            await(() -> texts(main.getWindow().getDecorView()).contains(tab[1]));
        }
    }

    @Test
    public void backTwiceLeaves() {
        FragmentContainerActivity main = startToMain(this);
        main.onBackPressed();
        // The first back press only shows the toast and keeps the screen open.
        assertFalse(main.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        // A second press finishes the Activity.
        assertTrue(main.isFinishing());
    }
}
