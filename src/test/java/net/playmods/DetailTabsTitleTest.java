/*
 * Switches between the Details and Reviews tabs of Sky Racer's detail. On each, it checks the
 * activity's bar title against the pager fragment's bar and counts the toolbars in the whole
 * window.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import app.game.detail.GameDetailPagerFragment;
import app.ui.actionbar.ActionToolbar;

/**
 * The game detail's Details and Reviews tabs sit under the detail's own title bar, with none of
 * their own.
 */
public class DetailTabsTitleTest extends ServerTest {

    @Test
    public void tabsKeepTheDetailsTitleBar() {
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        ActionToolbar bar = ((GameDetailPagerFragment) detail.getFragment()).titleBar;
        // Each pair is a tab label and a text shown only on that tab. Waiting for the text shows
        // the tab has loaded.
        for (String[] tab : new String[][]{{"Details", "Smooth controls and short races."},
                {"Reviews (2)", "Great tracks, the cloud level is amazing."}}) {
            find(screen, tab[0]).performClick();
            await(() -> texts(screen).contains(tab[1]));
            assertEquals(bar.getTitle(), detail.getSupportActionBar().getTitle());
            // Exactly one toolbar in the window means the tab added none of its own.
            assertEquals(1, titleBars(screen));
        }
    }

    /**
     * Counts the view itself if it is a toolbar, plus every toolbar among its descendants,
     * recursively. For example, a decor view holding one nested toolbar gives 1.
     */
    static int titleBars(View view) {
        int count = view instanceof ActionToolbar ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += titleBars(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
