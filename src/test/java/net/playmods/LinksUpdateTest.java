/*
 * Deep links go through SchemeActivity, which hands them on and finishes. The Me tab's Invite row
 * opens the web page fragment. The settings page shows the build's version and asks the server for
 * a newer release.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.activity.SchemeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.fragment3.WebViewFragment;
import app.launcher.ActivityLauncher;

/**
 * Deep links, the Invite row and the app's own update check.
 */
public class LinksUpdateTest extends ServerTest {

    @Test
    public void deepLinkOpensTheGamePage() {
        // The app is started to its main screen first, so the deep link reaches a running app.
        StartTest.startToMain(this);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("playmods:///game_detail?objId=3"));
        // The playmods scheme must resolve to SchemeActivity through the manifest, not only when
        // SchemeActivity is started directly.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemeActivity.class.getName(), found.activityInfo.name);
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        // SchemeActivity finishes during setup and has already started the page the link names.
        assertTrue(scheme.isFinishing());
        // objId=3 opens the detail page of game 3, whose title is "Castle Builder".
        FragmentContainerActivity detail = next(scheme, FragmentContainerActivity.class);
        await(() -> texts(detail.getWindow().getDecorView()).contains("Castle Builder"));

        // A link without an id opens a fixed page, the mini game pager, whose list includes "Tile
        // Match".
        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("playmods:///mini_game_pager"));
        Activity second = Robolectric.buildActivity(SchemeActivity.class, shortcut).setup().get();
        FragmentContainerActivity miniGames = next(second, FragmentContainerActivity.class);
        await(() -> texts(miniGames.getWindow().getDecorView()).contains("Tile Match"));
    }

    @Test
    public void inviteRowOpensTheInvitePage() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> find(main.getWindow().getDecorView(), "Invite friends") != null);
        find(main.getWindow().getDecorView(), "Invite friends").performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // The row starts the container activity and names the fragment class and URL in extras, so
        // the check reads the intent and does not wait for the page.
        assertEquals(WebViewFragment.class.getName(), page.getStringExtra(ActivityLauncher.EXTRA_FRAGMENT_CLASS));
        assertEquals("https://www.appsite.example/invite.html", page.getStringExtra("url"));
    }

    @Test
    public void settingsCheckShowsTheNewerRelease() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> find(main.getWindow().getDecorView(), "Settings") != null);
        find(main.getWindow().getDecorView(), "Settings").performClick();
        FragmentContainerActivity settings = next(main, FragmentContainerActivity.class);
        // The version line starts with the build's version name and code, and the assertion
        // message lists every text on screen if it fails.
        assertTrue(texts(settings.getWindow().getDecorView()).toString(),
                texts(settings.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("V2.3.2 (2023041915) · Android")));
        ((android.view.View) find(settings.getWindow().getDecorView(), "Check for updates").getParent()).performClick();
        // The tap on the row's parent, which is the clickable part, sends the version request to
        // the server.
        await(() -> server.requests().contains("content/release/getLastestVersionByChannel"));
        // The installed version name 2.3.2 is sent as code, and the server compares it with its
        // newest release.
        assertEquals("2.3.2", server.lastParams("content/release/getLastestVersionByChannel").get("code"));
        // The newest release (2.5.0) is above this build: the update dialog offers it.
        await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("2.5.0"));
    }
}
