/*
 * Two tests read a game's detail page against the stub server. One reaches it from a main screen
 * row and follows a tag; the other reaches an app from the Ranking tab's Apps list and scrolls its
 * rows to the end.
 */
package net.playmods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rows of a game's Details tab, on a screen tall enough to show the tags row; an app without
 * related articles ends its rows there.
 */
@Config(qualifiers = "h1200dp")
public class DetailRowsTest extends ServerTest {

    @Test
    public void showsTheDescriptionAndATagOpensItsGames() {
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        find(screen, "Details").performClick();
        // Both the tag and the description must be present. The description is matched by its
        // start only.
        await(() -> find(screen, "Multiplayer") != null
                && texts(screen).stream().anyMatch(t -> t.startsWith("Race through the clouds on twelve tracks.")));
        find(screen, "Multiplayer").performClick();
        FragmentContainerActivity tag = next(detail, FragmentContainerActivity.class);
        // The tag's page lists Castle Builder but not Dungeon Quest, so only games carrying the
        // tag are shown.
        await(() -> texts(tag.getWindow().getDecorView()).contains("Castle Builder(Strategy)"));
        assertFalse(texts(tag.getWindow().getDecorView()).contains("Dungeon Quest(RPG)"));
    }

    @Test
    public void appWithoutArticlesOpensFromItsRankingRow() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View tabs = main.getWindow().getDecorView();
        find(tabs, "Ranking").performClick();
        await(() -> find(tabs, "Apps") != null);
        find(tabs, "Apps").performClick();
        // The Apps list row label is the app's place, name and kind, here second place.
        await(() -> find(tabs, "2. Photo Studio(Photo editor)") != null);
        SharedPartsTest.tap(find(tabs, "2. Photo Studio(Photo editor)"));
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        View screen = detail.getWindow().getDecorView();
        await(() -> find(screen, "More apps from this developer") != null);
        // Scrolled to its end, the list asks for the game's articles: there are none
        View list = find(screen, "More apps from this developer");
        // Climbs from the label to the RecyclerView that holds the detail's rows.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        // The load is finished once the articles request has been sent and the "Loading more" row
        // is gone.
        await(() -> server.requests().contains("game/info/relationArticle") && !texts(screen).contains("Loading more"));
        // With no articles returned, the page keeps its Details and Reviews tabs.
        assertTrue(texts(screen).containsAll(java.util.List.of("Details", "Reviews")));
    }
}
