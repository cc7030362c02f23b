package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.app.LibApplication;

import org.junit.Test;

/**
 * The game manager's Installed tab lists the installed apps, each with its version and a button
 * that asks the system to uninstall it. Its Files tab, tapped as soon as the manager opens from
 * Me, looks for installable files.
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
}
