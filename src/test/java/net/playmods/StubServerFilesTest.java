/*
 * Checks what the server serves and stores, through the screens that use it: a version's APK
 * download, feedback screenshots uploaded and served back, the tool home's game and shared saves,
 * the push token, the privacy page, recommended builds and the app's own update package. Each test
 * starts at the main screen, goes from page to page with next and polls with await. answer is
 * called inside await's conditions, so dialogs are tapped as they appear. Downloads are checked by
 * file length and bytes, uploads by reading them back through the server's URLs.
 */
package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalbera.android.widget.tk.TkDownloadBtn;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.fcm.FCMApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.callback.PhotoCallback;
import app.core.SettingConfigHelper;
import app.crypto.ApkPathHelper;
import app.launcher.ActivityLauncher;
import app.report.ReportHelper;
import core.common.lib.utils.TextHelper;
import settings.fragment.AboutFragment;

/**
 * What the stub server serves and stores: the games' files, uploads, the data in the app's shapes.
 */
public class StubServerFilesTest extends ServerTest {

    /**
     * The game's page, opened from its row on the Home tab.
     */
    private FragmentContainerActivity openGame(String name) {
        // Reached through the Home tab; the row is polled for because the data arrives from the
        // server.
        FragmentContainerActivity main = StartTest.startToMain(this);
        await(() -> find(main.getWindow().getDecorView(), name) != null);
        View row = find(main.getWindow().getDecorView(), name);
        // Climbs to the first clickable ancestor, since the label itself is not clickable.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return next(main, FragmentContainerActivity.class);
    }

    /**
     * Taps the button of the dialog showing now, if it has one; never done by itself.
     */
    private static boolean answer(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog is showing or it has no view with this label.
        View button = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), label);
        if (button != null) {
            button.performClick();
        }
        // Always false, so an await that calls it keeps polling until its other condition holds.
        return false;
    }

    /**
     * The tool home, opened from the Me tab's tools row.
     */
    private TkMainActivity openTool() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        find(decor, "Me").performClick();
        // Waits for the Me tab's data before clicking its tools row by id.
        await(() -> find(decor, "Toca tools") != null);
        main.findViewById(R.id.fragment_manager_tools_item).performClick();
        return next(main, TkMainActivity.class);
    }

    @Test
    public void installDownloadsTheVersionsFile() throws Exception {
        byte[] apk;
        try (InputStream in = getClass().getResourceAsStream("/stubs/server/files/com.example.skyracer.apk")) {
            apk = in.readAllBytes();
        }
        // The save path for this package and version is built before the download, to be checked
        // by length below.
        File file = new File(ApkPathHelper.getInstance().getApkSavePath("com.example.skyracer", "1.4.0"));
        FragmentContainerActivity detail = openGame("Sky Racer");
        // The button names the file's size as the data states it.
        await(() -> find(detail.getWindow().getDecorView(), "  Install 633B") != null);
        find(detail.getWindow().getDecorView(), "  Install 633B").performClick();
        // The button starts a second after the tap: the mobile-data notice (unless answered
        // before), then the share dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each poll taps whichever dialog shows; the condition holds only once the file has 633
        // bytes, the size on the button.
        await(() -> answer("Yes") || answer("Watch an ad to continue") || file.length() == 633);
        assertTrue(server.requests().contains("game/download/102"));
        // The saved file must equal the APK the server reads from its resources, byte for byte.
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
        // Different lengths, so a swapped or cut-short upload fails the comparison below.
        byte[][] shots = {{1, 2, 3}, {4, 5, 6, 7}};
        List<String> paths = new ArrayList<>();
        for (byte[] shot : shots) {
            File file = File.createTempFile("shot", ".png", form.getCacheDir());
            Files.write(file.toPath(), shot);
            paths.add(file.getPath());
        }
        ((ViewGroup) form.findViewById(R.id.fragment_app_feedback_icon_layout)).getChildAt(0).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // Called as the picker would call it, with both paths in order.
        PhotoCallback.Stub.asInterface(picker.getExtras().getBinder(ActivityLauncher.EXTRA_BINDER)).onSelected(paths);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.fragment_app_feedback_submit).performClick();
        // lastParams stays null until the submit reaches the server.
        await(() -> server.lastParams("feedback/submit") != null);

        // The keys come comma-separated and relative to the base URL; two must arrive, one per
        // shot.
        String[] keys = server.lastParams("feedback/submit").get("imageList").split(",");
        assertEquals(2, keys.length);
        for (int i = 0; i < keys.length; i++) {
            // Key i must serve shot i, so order holds from selection to storage.
            try (InputStream in = new URL(server.baseUrl() + keys[i]).openStream()) {
                assertArrayEquals(shots[i], in.readAllBytes());
            }
        }
    }

    @Test
    public void toolsRowOpensTheToolHomeWithItsGame() {
        TkMainActivity tool = openTool();
        // The header offers the tool's game: its download button follows that game's file.
        ViewGroup button = tool.findViewById(R.id.tk_main_down_btn_layout);
        // The header adds its download button once the data has loaded.
        await(() -> button.getChildCount() == 1);
        assertEquals(server.baseUrl() + "game/download/901", ((TkDownloadBtn) button.getChildAt(0)).getDownUrl());
    }

    @Test
    public void toolHomeDownloadsASharedSave() {
        TkMainActivity tool = openTool();
        // The Top label is polled for, then its clickable ancestor is clicked.
        await(() -> find(tool.getWindow().getDecorView(), "Top") != null);
        View top = find(tool.getWindow().getDecorView(), "Top");
        while (!top.isClickable()) {
            top = (View) top.getParent();
        }
        top.performClick();
        await(() -> texts(tool.getWindow().getDecorView()).contains("Seaside house"));
        // The first download button in the list.
        ImageView download = tool.findViewById(R.id.tk_archive_down_item_btn);
        download.performClick();
        // The save's file arrives whole (the size the list states), so its button turns to Use.
        await(() -> shadowOf(download.getDrawable()).getCreatedFromResId() == R.drawable.icon_tk_archive_use);
        // The save's file was requested from the server.
        assertTrue(server.requests().contains("files/saves/501.zip"));
    }

    @Test
    public void startKeepsThisInstallsPushToken() {
        StartTest.startToMain(this);
        // The token must also equal the one kept in the settings' push info.
        await(() -> FCMApp.getInstance().getToken() != null
                && FCMApp.getInstance().getToken().equals(SettingConfigHelper.getInstance().getPushInfo().pushToken));
    }

    @Test
    public void aboutPrivacyShowsTheServersPage() throws Exception {
        FragmentContainerActivity main = StartTest.startToMain(this);
        AboutFragment.start(main);
        FragmentContainerActivity about = next(main, FragmentContainerActivity.class);
        about.findViewById(R.id.fragment_about_privacy).performClick();
        FragmentContainerActivity page = next(about, FragmentContainerActivity.class);
        // Finds the page's first WebView, by type.
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page loads the server's privacy path with English as the language.
        assertEquals(server.baseUrl() + "privacy?language=en", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy policy</h1>"));
        }
    }

    @Test
    public void requestUpdateRecommendsTheOtherBuildsOfTheGame() {
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        find(detail.getWindow().getDecorView(), "Request update").performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The list request carries 1 as its keyword.
        assertEquals("1", server.lastParams("game/info/list").get("keyword"));
        FragmentContainerActivity page = next(detail, FragmentContainerActivity.class);
        await(() -> texts(page.getWindow().getDecorView()).contains("Sky Racer Mod(Unlimited coins)"));
    }

    @Test
    public void updateCheckFindsAndFetchesTheNewerRelease() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> find(main.getWindow().getDecorView(), "Settings") != null);
        find(main.getWindow().getDecorView(), "Settings").performClick();
        FragmentContainerActivity settings = next(main, FragmentContainerActivity.class);
        ((View) find(settings.getWindow().getDecorView(), "Check for updates").getParent()).performClick();
        // The newest release (2.5.0) is above this build, so the update dialog offers it.
        await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("2.5.0"));
        // Its Install fetches the app's own new package from the server
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Install").performClick();
        // One second of looper time, as for the install button above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        // The path is built from the package name and the formatted version 2.5.0.
        File file = new File(ApkPathHelper.getInstance().getSavePath("net.playmods", TextHelper.format("2.5.0")));
        // Waits until the saved package reaches 622 bytes.
        await(() -> file.length() == 622);
        assertTrue(server.requests().contains("content/release/download"));
    }

    /**
     * Depth-first: the view itself first, then each child in order; null when nothing in the
     * subtree is of the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
