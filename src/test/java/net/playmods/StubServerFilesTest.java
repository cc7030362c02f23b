package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.crypto.ApkPathHelper;
import dialog.share.DlgShareToDown;

/**
 * What the stub server serves and stores: the games' files, uploads, the data in the app's shapes.
 */
public class StubServerFilesTest extends ServerTest {

    /**
     * The game's page, opened from its row on the Home tab.
     */
    private FragmentContainerActivity openGame(String name) {
        FragmentContainerActivity main = StartTest.startToMain(this);
        await(() -> find(main.getWindow().getDecorView(), name) != null);
        View row = find(main.getWindow().getDecorView(), name);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return next(main, FragmentContainerActivity.class);
    }

    @Test
    public void installDownloadsTheVersionsFile() throws Exception {
        byte[] apk;
        try (InputStream in = getClass().getResourceAsStream("/stubs/server/files/com.example.skyracer.apk")) {
            apk = in.readAllBytes();
        }
        File file = new File(ApkPathHelper.getInstance().getApkSavePath("com.example.skyracer", "1.4.0"));
        FragmentContainerActivity detail = openGame("Sky Racer");
        // The button names the file's size as the data states it.
        await(() -> find(detail.getWindow().getDecorView(), "  Install 633B") != null);
        find(detail.getWindow().getDecorView(), "  Install 633B").performClick();
        // The button starts a second after the tap: the mobile-data notice, then the share dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DlgShareToDown
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Watch an ad to continue") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Watch an ad to continue").performClick();
        await(() -> file.length() == 633);
        assertTrue(server.requests().contains("game/download/102"));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
