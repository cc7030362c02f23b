package net.playmods;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rows of a game's Details tab, on a screen tall enough to show the tags row.
 */
@Config(qualifiers = "h1200dp")
public class DetailRowsTest extends ServerTest {

    @Test
    public void showsTheDescriptionAndATagOpensItsGames() {
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        find(screen, "Details").performClick();
        await(() -> find(screen, "Multiplayer") != null
                && texts(screen).stream().anyMatch(t -> t.startsWith("Race through the clouds on twelve tracks.")));
        find(screen, "Multiplayer").performClick();
        FragmentContainerActivity tag = next(detail, FragmentContainerActivity.class);
        await(() -> texts(tag.getWindow().getDecorView()).contains("Castle Builder(Strategy)"));
        assertFalse(texts(tag.getWindow().getDecorView()).contains("Dungeon Quest(RPG)"));
    }
}
