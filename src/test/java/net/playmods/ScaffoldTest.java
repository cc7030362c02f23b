/*
 * Opens the About page from a bare host Activity and checks that its title and its three policy
 * links show once the fragment is attached.
 */
package net.playmods;

import static org.junit.Assert.assertTrue;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import settings.fragment.AboutFragment;

/**
 * A page opens through the launcher in the host Activity and shows its views.
 */
public class ScaffoldTest extends ServerTest {

    @Test
    public void aboutPageOpensInTheHost() {
        // Serves only as the Activity the launcher starts from.
        FragmentContainerActivity from = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        AboutFragment.start(from);
        FragmentContainerActivity host = next(from, FragmentContainerActivity.class);
        await(() -> host.getFragment() instanceof AboutFragment);

        List<String> shown = texts(host.getWindow().getDecorView());
        // The failure message prints every shown text.
        assertTrue(shown.toString(), shown.containsAll(List.of("About", "Privacy Policy", "Terms of Service", "Disclaimer")));
    }
}
