package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.app.LibApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/**
 * The game manager's Installed tab lists the installed apps, each with its version and a button
 * that asks the system to uninstall it. Its Files tab, tapped as soon as the manager opens from
 * Me, looks for installable files, and ends its search once the files it found are listed.
 */
public class GameManagerInstalledTest extends ServerTest {

    @Test
    public void installedTabListsAnAppAndAsksToUninstallIt() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.skyracer";
        app.versionName = "2.4.1";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Sky Racer";
        FragmentContainerActivity main = StartTest.startToMain(this);
        shadowOf(main.getPackageManager()).installPackage(app);

        LibApplication.instance.startNewGameManagerActivity(main);
        FragmentContainerActivity manager = next(main, FragmentContainerActivity.class);
        View page = manager.getWindow().getDecorView();
        await(() -> find(page, "Installed") != null);
        find(page, "Installed").performClick();
        await(() -> texts(page).contains("Sky Racer"));
        assertTrue(texts(page).toString(), texts(page).contains("2.4.1"));

        find(page, "Uninstall").performClick();
        Intent asked = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, asked.getAction());
        assertEquals("package:com.example.skyracer", asked.getDataString());

        // Once it is gone, the tab empties without a crash.
        shadowOf(main.getPackageManager()).deletePackage(app.packageName);
        main.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:" + app.packageName)));
        await(() -> !texts(page).contains("Sky Racer"));
    }

    @Test
    public void filesTabOpensStraightFromDownloads() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> find(main.getWindow().getDecorView(), "Downloads") != null);
        SharedPartsTest.tap(find(main.getWindow().getDecorView(), "Downloads"));
        FragmentContainerActivity manager = next(main, FragmentContainerActivity.class);
        View page = manager.getWindow().getDecorView();
        await(() -> find(page, "Files") != null);
        find(page, "Files").performClick();
        await(() -> texts(page).contains("Nothing here yet"));
    }

    @Test
    public void filesTabEndsItsSearchAfterListingTheFilesFound() throws Exception {
        File apks = new File(Environment.getExternalStorageDirectory(), "castle.apks");
        try (InputStream in = new URL(server.baseUrl() + "game/download/301").openStream()) {
            Files.copy(in, apks.toPath());
        }
        Files.copy(apks.toPath(), new File(apks.getParent(), "castle2.apks").toPath());
        FragmentContainerActivity main = StartTest.startToMain(this);
        LibApplication.instance.startNewGameManagerActivity(main);
        View page = next(main, FragmentContainerActivity.class).getWindow().getDecorView();
        await(() -> find(page, "Files") != null);
        find(page, "Files").performClick();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return texts(page).contains("Castle Builder");
        });
        // The list takes in at most one file per 250 ms of real time, so the finish check, 3 s on
        // the app's clock after the scan, comes while the second file still waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once it is listed too, the search ends: the loading row under the list goes.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return !page.findViewById(R.id.bottom_loading_progress).isShown();
        });
        assertEquals(2, Collections.frequency(texts(page), "Castle Builder"));
        assertEquals("Search finished", ShadowToast.getTextOfLatestToast());
    }
}
