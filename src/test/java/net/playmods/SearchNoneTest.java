package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.app.LibApplication;

import org.junit.Test;

import net.playmods.R;

/**
 * Search: a search that finds no game shows the "tell us" notice, which opens the form that sends
 * the game's name. A result tab first opened after a second search searches the second word.
 */
public class SearchNoneTest extends ServerTest {

    @Test
    public void unknownGameLeadsToTheFormThatIsSent() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        LibApplication.instance.startGameSearchActivity(main);
        FragmentContainerActivity search = next(main, FragmentContainerActivity.class);
        ((EditText) search.findViewById(R.id.actionbar_search_input)).setText("Moon Farmer");
        find(search.getWindow().getDecorView(), "Search").performClick();
        TextView none = search.findViewById(R.id.fragment_game_search_recommend_none);
        await(() -> find(search.getWindow().getDecorView(), none.getText().toString()) != null);
        assertEquals("Moon Farmer", server.lastParams("game/info/v1.7_1/search").get("keyword"));
        Spanned text = (Spanned) none.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(none);

        FragmentContainerActivity form = next(search, FragmentContainerActivity.class);
        ((EditText) form.findViewById(R.id.fragment_game_search_report_name)).setText("Moon Farmer");
        form.findViewById(R.id.feedback_publish_view).performClick();
        await(() -> server.requests().contains("game/info/searchReport"));
        assertEquals("Moon Farmer", server.lastParams("game/info/searchReport").get("name"));
    }

    @Test
    public void appsTabSearchesTheWordTypedLast() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        LibApplication.instance.startGameSearchActivity(main);
        FragmentContainerActivity search = next(main, FragmentContainerActivity.class);
        View screen = search.getWindow().getDecorView();
        for (String[] word : new String[][]{{"racer", "Sky Racer"}, {"st", "Castle Builder"}}) {
            ((EditText) search.findViewById(R.id.actionbar_search_input)).setText(word[0]);
            find(screen, "Search").performClick();
            await(() -> find(screen, word[1]) != null);
        }
        find(screen, "Apps").performClick();
        await(() -> find(screen, "Photo Studio") != null);
        // The replies get a second more: "racer" finds no app, so a request with it would end in
        // the "tell us" notice in place of the results
        long replied = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > replied);
        assertEquals("st", server.lastParams("game/info/v1.7_1/search").get("keyword"));
        assertFalse(texts(screen).contains("Can't find the game you want? Tell us"));
        assertTrue(find(screen, "Photo Studio") != null);
    }
}
