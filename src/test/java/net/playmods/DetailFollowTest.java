package net.playmods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * A game's Follow: signed out it opens sign-in and sends nothing until then; its state stays
 * through the title bar menu's rebuilds.
 */
public class DetailFollowTest extends ServerTest {

    @Test
    public void signedOutFollowIsSentAfterSignInAndKeepsItsState() {
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        // The follow state comes half a second after the game's data, the video page a second after
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(find(screen, "Follow").isSelected());

        find(screen, "Follow").performClick();
        FragmentContainerActivity login = next(detail, FragmentContainerActivity.class);
        assertFalse(server.requests().contains("game/info/follow"));
        SharedPartsTest.submitSignIn(login, "alice@example.com", "secret1");
        await(() -> server.requests().contains("game/info/follow"));
        assertNotNull(server.lastParams("game/info/follow").get("token"));
        await(() -> find(screen, "Follow").isSelected());
    }
}
