/*
 * Starts main, taps the "Me" text, waits until the website line is shown, taps it, and reads the
 * next activity the application was asked to start.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import net.playmods.R;

/**
 * The Me tab's official website line opens the config's website host over https.
 */
public class WebsiteLinkTest extends ServerTest {

    @Test
    public void websiteLineOpensTheAddress() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        // The null check comes first, so isShown is only called once the line can be found.
        await(() -> main.findViewById(R.id.fragment_manager_website_text) != null
                && main.findViewById(R.id.fragment_manager_website_text).isShown());
        main.findViewById(R.id.fragment_manager_website_text).performClick();
        // Robolectric records the started intent instead of launching it, so the test only
        // compares its action and data.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.appsite.example", opened.getDataString());
    }
}
