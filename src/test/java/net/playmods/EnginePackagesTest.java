/*
 * Copies a test APK into the cache and tries to install a broken file and then the real one
 * through GmsSupport. Each result is read from the toast posted to the main looper. It then
 * queries the engine's package manager for the installed app, uninstalls it, and checks that the
 * list is empty again.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import lu.torrarix.foza.SuperAPI.GmsSupport;
import lu.torrarix.fozacompatibility.FozaPackageManager;

/**
 * The engine installs an APK as GmsSupport does, keeps it privately, reads it back, and uninstalls it.
 */
public class EnginePackagesTest extends ServerTest {

    @Test
    public void installsReadsBackAndUninstalls() throws Exception {
        // A bare activity provides the context and the cache and files directories the test uses.
        Activity act = Robolectric.setupActivity(Activity.class);
        File apk = new File(act.getCacheDir(), "farm.apk");
        try (InputStream in = getClass().getResourceAsStream("/stubs/server/files/com.example.pixelfarm.apk")) {
            Files.copy(in, apk.toPath());
        }
        FozaPackageManager pm = FozaPackageManager.get();

        // A file that is no APK is refused.
        File broken = new File(act.getCacheDir(), "broken.apk");
        // The file holds only four bytes, so it cannot be read as an APK.
        Files.write(broken.toPath(), new byte[]{'P', 'K', 3, 4});
        GmsSupport.doInstall(broken, act);
        // The result toast is posted to the main looper, so the looper is idled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not installed (-1)", ShadowToast.getTextOfLatestToast());
        // The refused file leaves nothing installed.
        assertTrue(pm.getInstalledInnerApps().isEmpty());

        GmsSupport.doInstall(apk, act);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("installed", ShadowToast.getTextOfLatestToast());
        PackageInfo info = pm.getInnerAppPackageInfo("com.example.pixelfarm", 0);
        assertEquals("2.2.0", info.versionName);
        // The installed copy's source lies under the app's own files directory, not at the cache
        // path it came from.
        assertTrue(info.applicationInfo.sourceDir.startsWith(act.getFilesDir().getPath()));
        assertEquals("com.example.pixelfarm", pm.getInstalledInnerApps().get(0).packageName);
        // Exactly one app is installed, the one from the test APK.
        assertEquals(1, pm.getInstalledInnerApps().size());

        pm.uninstallAppFully("com.example.pixelfarm");
        // After the full uninstall, the engine reports the package as gone and lists no apps.
        assertFalse(pm.isInnerAppInstalled("com.example.pixelfarm"));
        assertTrue(pm.getInstalledInnerApps().isEmpty());
    }
}
