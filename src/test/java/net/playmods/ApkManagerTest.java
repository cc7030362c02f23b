/*
 * Checks the APK manager page end to end against the app's own installed APK. The test first
 * points the package manager's record of the app at a small file in the cache directory. It then
 * walks from the main screen through the Me tab to the APK manager page. There it copies the APK
 * and compares the copy's bytes with the source, then shares it and inspects the chooser intent.
 * The copy's path comes from AppStorage, built from the same label and version name the page
 * reads, so the check holds only while both sides read this one PackageInfo.
 */
package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.crypto.AppStorage;
import app.fragment.settings.ApkManagerFragment;

/**
 * The APK manager, opened from the Me tab: copy the app's installed APK to the SD card, share it.
 */
public class ApkManagerTest extends ServerTest {

    @Test
    public void copiesAndSharesTheInstalledApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's record of where the app is installed.
        File apk = new File(app.getCacheDir(), "base.apk");
        // Five bytes that begin with the zip local-header signature; the later assertion compares
        // whole contents, so any changed or missing byte in the copy fails it.
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4, 42});
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Setting sourceDir on the mutable PackageInfo makes later package-manager lookups report
        // this file as the installed APK, so it has to happen before the page opens.
        info.applicationInfo.sourceDir = apk.getPath();

        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> find(main.getWindow().getDecorView(), "APK manager") != null);
        find(main.getWindow().getDecorView(), "APK manager").performClick();
        // The click only queues an activity start, so the test waits until a started intent is
        // there before opening the page from it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        FragmentContainerActivity page = next(main, FragmentContainerActivity.class);
        await(() -> page.getFragment() instanceof ApkManagerFragment);

        find(page.getWindow().getDecorView(), "Copy the APK to the SD card").performClick();
        File copy = new File(AppStorage.getInstance().getApkFilePath(
                info.applicationInfo.loadLabel(app.getPackageManager()).toString(), info.versionName));
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(copy.toPath()));

        find(page.getWindow().getDecorView(), "Share the APK").performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The share goes through a chooser: the real share intent is nested under EXTRA_INTENT,
        // and the file's Uri sits in that inner intent's EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The shared Uri must be a content Uri under this authority, not a plain file path.
        assertEquals("net.playmods.fileprovider", shared.getAuthority());
    }
}
