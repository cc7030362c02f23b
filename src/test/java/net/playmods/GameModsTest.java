/*
 * Opening game 1 and switching to its Mods tab should show only that game's mods, and the request
 * should carry the game id and category.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import java.util.List;

import app.navigate.DetailNavigator;

/**
 * The Mods tab of a game lists that game's mods of the picked category only.
 */
public class GameModsTest extends ServerTest {

    @Test
    public void modsTabListsOnlyThisGamesMods() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        // Game 1's mods include "Sky Racer night track", while "Castle Builder all maps" belongs
        // to another game and must not appear.
        DetailNavigator.openDetailById(main, "1");
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        await(() -> find(detail.getWindow().getDecorView(), "Mods") != null);
        find(detail.getWindow().getDecorView(), "Mods").performClick();
        await(() -> texts(detail.getWindow().getDecorView()).contains("Sky Racer night track"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("Castle Builder all maps"));
        // The game id is sent as the keyword of archive/hot and the picked category as categoryId
        // "ac1", and the server filters on both.
        assertEquals("1", server.lastParams("archive/hot").get("keyword"));
        assertEquals("ac1", server.lastParams("archive/hot").get("categoryId"));
    }
}
