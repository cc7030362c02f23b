/*
 * Opens Sky Racer's detail from the main screen and clicks its translation entry. It then waits
 * until the stub server has received a request whose path starts with magic_translate/click.
 */
package net.playmods;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

/**
 * The detail header's translation entry: its click runs through the click aspect and the
 * first-commit closure (HeaderLayoutInvoker) and tells the server.
 */
public class DetailHeaderClickTest extends ServerTest {

    @Test
    public void theTranslationEntryIsCounted() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        await(() -> find(main.getWindow().getDecorView(), "Sky Racer") != null);
        View row = find(main.getWindow().getDecorView(), "Sky Racer");
        // The matched text view need not be clickable itself, so the loop climbs to the first
        // clickable ancestor, the row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        await(() -> find(detail.getWindow().getDecorView(), "Translated to English") != null);
        find(detail.getWindow().getDecorView(), "Translated to English").performClick();
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("magic_translate/click")));
    }
}
