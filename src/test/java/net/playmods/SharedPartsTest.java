package net.playmods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.app.LibApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.fragment.settings.PictureViewFragment;

/**
 * The shared parts that many jobs go through: page adapters, popups, bindings, the sign-in reply,
 * the empty-list state, the overflow menu and the title bar.
 */
public class SharedPartsTest extends ServerTest {

    /**
     * Taps the row or button that holds the view.
     */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static FragmentContainerActivity openGame(ServerTest test, String name) {
        FragmentContainerActivity main = StartTest.startToMain(test);
        tap(find(main.getWindow().getDecorView(), name));
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        await(() -> find(detail.getWindow().getDecorView(), "Details") != null);
        return detail;
    }

    @Test
    public void gameDetailTabsShowTheirPages() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        String[][] tabs = {{"Details", "Smooth controls and short races."}, {"Mods", "Sky Racer night track"},
                {"Tools", "Photo Studio(Photo editor)"}, {"Versions", "Sky Racer Mod(Unlimited coins)"}};
        for (String[] tab : tabs) {
            find(screen, tab[0]).performClick();
            await(() -> texts(screen).contains(tab[1]));
        }
    }

    @Test
    public void modsTabCategoryChooserOpens() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        find(screen, "Mods").performClick();
        await(() -> find(screen, "Full saves") != null);
        find(screen, "Full saves").performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).containsAll(List.of("Full saves", "Starter saves")));
    }

    @Test
    public void reviewsTabListsTheGamesReviews() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        find(screen, "Reviews (2)").performClick();
        await(() -> texts(screen).contains("Great tracks, the cloud level is amazing."));
        assertFalse(texts(screen).contains("Too slow at the start."));
    }

    @Test
    public void commentPageShowsTheReviewAndItsReplies() {
        FragmentContainerActivity from = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        LibApplication.instance.openGameLink(from, "1", false, false);
        FragmentContainerActivity page = next(from, FragmentContainerActivity.class);
        await(() -> texts(page.getWindow().getDecorView()).containsAll(List.of(
                "Great tracks, the cloud level is amazing.", "Replies", "Agreed, try the night track too.")));
    }

    @Test
    public void categoryPageListsItsGames() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        tap(find(main.getWindow().getDecorView(), "Categories"));
        FragmentContainerActivity categories = next(main, FragmentContainerActivity.class);
        await(() -> find(categories.getWindow().getDecorView(), "Racing") != null);
        tap(find(categories.getWindow().getDecorView(), "Racing"));
        FragmentContainerActivity racing = next(categories, FragmentContainerActivity.class);
        await(() -> texts(racing.getWindow().getDecorView()).contains("Sky Racer(Racing)"));
        assertFalse(texts(racing.getWindow().getDecorView()).contains("Castle Builder(Strategy)"));
    }

    @Test
    public void pictureViewerShowsTheGamesScreenshots() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        await(() -> screenshot(screen) != null);
        screenshot(screen).performClick();
        FragmentContainerActivity viewer = next(detail, FragmentContainerActivity.class);
        await(() -> viewer.getFragment() instanceof PictureViewFragment);
        ViewPager pager = ((PictureViewFragment) viewer.getFragment()).binding.viewPager;
        await(() -> pager.getChildCount() == 2);
    }

    /**
     * The first screenshot in the detail tab's picture row.
     */
    static View screenshot(View view) {
        if (view.getParent() instanceof View && ((View) view.getParent()).getId() == R.id.game_detail_info_container) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = screenshot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
