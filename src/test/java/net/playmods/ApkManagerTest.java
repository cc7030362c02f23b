package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.crypto.AppStorage;
import app.fragment.settings.ApkManagerFragment;
import app.navigate.SettingModuleUtils;

/**
 * The APK manager of an installed app: copy its APK to the SD card, share it.
 */
public class ApkManagerTest extends ServerTest {

    @Test
    public void copiesAndSharesTheInstalledApk() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "base.apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4, 42});
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.tool";
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = "Tool";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        FragmentContainerActivity from = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        SettingModuleUtils.startApkManagerActivity(from, info);
        FragmentContainerActivity page = next(from, FragmentContainerActivity.class);
        await(() -> page.getFragment() instanceof ApkManagerFragment);

        find(page.getWindow().getDecorView(), "Copy the APK to the SD card").performClick();
        File copy = new File(AppStorage.getInstance().getApkFilePath("Tool", "1.2"));
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(copy.toPath()));

        find(page.getWindow().getDecorView(), "Share the APK").performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("net.playmods.fileprovider", shared.getAuthority());
    }
}
