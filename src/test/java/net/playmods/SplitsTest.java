/*
 * Downloads an .apks file from the server into the cache dir, starts the split install page on it,
 * and checks that the page hands the installer only the base APK.
 */
package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalbera.lib.splits.activity.SplitsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.xapk.ui.XApkInstallLauncher;

/**
 * An .apks file opens the install page, which hands its APKs to the installer.
 */
public class SplitsTest extends ServerTest {

    @Test
    public void apksIsHandedToTheInstaller() throws Exception {
        StartTest.startToMain(this);
        Application app = RuntimeEnvironment.getApplication();
        File apks = new File(app.getCacheDir(), "castle.apks");
        // Copies download 301 under an .apks name, which the install page takes as its path.
        try (InputStream in = new URL(server.baseUrl() + "game/download/301").openStream()) {
            Files.copy(in, apks.toPath());
        }
        SplitsActivity.start(app, apks.getPath(), null, "Castle Builder", null);
        // Builds the install page from the intent that start sent.
        Robolectric.buildActivity(SplitsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent[] next = new Intent[1];
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            next[0] = shadowOf(app).getNextStartedActivity();
            // Each poll takes the next started intent and drops it unless its f_class extra names
            // XApkInstallLauncher, so other starts are skipped.
            return next[0] != null && XApkInstallLauncher.class.getName().equals(next[0].getStringExtra("f_class"));
        });
        // The only APK handed over must be base.apk.
        assertArrayEquals(new String[]{"base.apk"}, next[0].getStringArrayExtra("playmods_data"));
    }
}
