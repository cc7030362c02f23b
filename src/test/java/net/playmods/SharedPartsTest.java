package net.playmods;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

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
        String[][] tabs = {{"Details", "Smooth controls and short races."}, {"Mods", "Castle Builder all maps"},
                {"Tools", "Photo Studio(Photo editor)"}, {"Versions", "Sky Racer Mod(Unlimited coins)"}};
        for (String[] tab : tabs) {
            find(screen, tab[0]).performClick();
            await(() -> texts(screen).contains(tab[1]));
        }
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
