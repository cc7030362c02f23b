package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.callback.PhotoCallback;
import app.crypto.ApkPathHelper;
import app.launcher.ActivityLauncher;
import app.report.ReportHelper;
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

    @Test
    public void feedbackScreenshotsAreStoredAndServed() throws Exception {
        FragmentContainerActivity main = StartTest.startToMain(this);
        // The game page's Report opens the feedback form for that game.
        ReportHelper.report(main, "1", "https://img.example/game/1/icon.png", 140, "1.4.0", "Sky Racer");
        FragmentContainerActivity form = next(main, FragmentContainerActivity.class);
        View decor = form.getWindow().getDecorView();
        await(() -> find(decor, "Download problem") != null);
        find(decor, "Download problem").performClick();
        ((EditText) form.findViewById(R.id.fragment_app_feedback_content)).setText("It stops at 50%");
        ((EditText) form.findViewById(R.id.fragment_app_feedback_contact)).setText("bob@example.com");
        // Two screenshots, chosen in the photo picker that the first slot opens (access granted before)
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((AppOpsManager) form.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Binder.getCallingUid(), form.getPackageName(), AppOpsManager.MODE_ALLOWED);
        byte[][] shots = {{1, 2, 3}, {4, 5, 6, 7}};
        List<String> paths = new ArrayList<>();
        for (byte[] shot : shots) {
            File file = File.createTempFile("shot", ".png", form.getCacheDir());
            Files.write(file.toPath(), shot);
            paths.add(file.getPath());
        }
        ((ViewGroup) form.findViewById(R.id.fragment_app_feedback_icon_layout)).getChildAt(0).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        PhotoCallback.Stub.asInterface(picker.getExtras().getBinder(ActivityLauncher.EXTRA_BINDER)).onSelected(paths);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.fragment_app_feedback_submit).performClick();
        await(() -> server.lastParams("feedback/submit") != null);

        String[] keys = server.lastParams("feedback/submit").get("imageList").split(",");
        assertEquals(2, keys.length);
        for (int i = 0; i < keys.length; i++) {
            try (InputStream in = new URL(server.baseUrl() + keys[i]).openStream()) {
                assertArrayEquals(shots[i], in.readAllBytes());
            }
        }
    }
}
