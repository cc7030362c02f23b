package net.playmods;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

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
}
