/*
 * Exercises the game-save tool: a game page's trailer video, the tool home reached from the Me
 * tab, the floating windows it opens over other apps, and downloading, uploading and sharing saves
 * against the test server. meTab installs the tool's game package and, when given an email, signs
 * in. toolHome then opens the tool home from there, and the tests drive views found by text or id
 * and read back what the server received. The floating tool lives once per process, so
 * closeFloatingTool runs after each test. windows() lists the window manager's added views, which
 * the tests index by counting before and after each open.
 */
package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.aspect.ViewClickAspect;
import app.callback.PhotoCallback;
import app.base.archive.tk.helper.TkFloatingHelper;
import app.game.detail.GameDetailPagerFragment;
import app.launcher.ActivityLauncher;
import archive.util.ArchiveUtils;

/**
 * The tool's parts: the video pages, the saves and the floating tool. A phone's height, so that
 * the tool home's lists show their rows under its header.
 */
@Config(qualifiers = "h900dp")
public class ArchiveToolTest extends ServerTest {

    /**
     * Plays the trailer to its end, where its page hides and the cover shows again, then plays it
     * a second time.
     */
    @Test
    public void detailVideoPlaysToItsEndItsPageClosesAndItPlaysAgain() {
        // The trailer, as the platform player finds it: ten seconds long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/game/1/trailer.mp4"),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The pager fragment is picked out of the detail screen's fragment manager by type, since
        // the screen can hold other fragments beside it.
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        GameDetailPagerFragment page = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameDetailPagerFragment) {
                page = (GameDetailPagerFragment) fragment;
            }
        }
        // An effectively final copy of the found page, since the lambda below cannot capture the
        // reassigned local.
        GameDetailPagerFragment shown = page;
        // The video page comes a second after the game's data.
        await(() -> {
            // Each poll moves the main looper's clock on by 100 ms; the video page's one-second
            // delay only passes when that clock is advanced.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown.videoFragment != null && shown.videoFragment.isAdded();
        });
        // Tapping the cover starts playback, and a second of idling lets the video page show.
        shown.binding.cover.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown.videoFragment.isVisible());
        // Ten seconds matches the duration registered for the trailer above, so playback reaches
        // its end; the page is then hidden and the cover visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shown.videoFragment.isHidden());
        assertEquals(View.VISIBLE, shown.binding.cover.getVisibility());
        // Played again, the video shows. The click guard counts real time, which the video's ten
        // seconds on the test's clock did not take.
        ViewClickAspect.clearClickRecords();
        shown.binding.cover.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown.videoFragment.isVisible());
    }

    /**
     * The floating tool is one for the process: the next test starts without it.
     */
    @After
    public void closeFloatingTool() {
        // Runs even when the test fails, so a floating tool left open cannot leak into the next
        // test's window count.
        TkFloatingHelper.getInst().close();
    }

    /**
     * The tool's windows over the game, as Android holds them.
     */
    private static List<View> windows() {
        // The shadow window manager keeps every view added to it; the tests expect newly opened
        // floating windows at the end of this list.
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    /**
     * The main screen on the Me tab, with the tool's game installed; signed in when an email is
     * given.
     */
    private FragmentContainerActivity meTab(String email, String password) {
        // A package for the tool's game, version 1.40 with code 140, installed in the shadow
        // package manager before the app starts, so the game counts as installed when the tool
        // looks.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.tocaboca.tocalifeworld";
        game.versionName = "1.40";
        game.setLongVersionCode(140);
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        find(decor, "Me").performClick();
        // Waiting for the premium entry's text makes sure the Me tab has drawn before its items
        // are clicked.
        await(() -> find(decor, "Get Premium") != null);
        // With a null email the user stays signed out; otherwise the premium entry opens the
        // sign-in screen, which submitSignIn fills.
        if (email != null) {
            main.findViewById(R.id.fragment_manager_premium_entry).performClick();
            FragmentContainerActivity login = next(main, FragmentContainerActivity.class);
            SharedPartsTest.submitSignIn(login, email, password);
        }
        return main;
    }

    /**
     * The tool home, opened from the Me tab, once it offers the floating tools.
     */
    private static TkMainActivity toolHome(FragmentContainerActivity main) {
        // The tools item opens the tool home as a new activity; every test that uses the home
        // first waits here for the floating-tool button to become visible.
        main.findViewById(R.id.fragment_manager_tools_item).performClick();
        TkMainActivity tool = next(main, TkMainActivity.class);
        await(() -> tool.findViewById(R.id.tk_main_tool_btn).getVisibility() == View.VISIBLE);
        return tool;
    }

    /**
     * With the overlay permission, the button adds one window, the icon, and a tap on the icon
     * adds a second, the panel. The panel lists the signed-in user's saves and switches to its
     * maps and recipes tabs.
     */
    @Test
    public void floatingToolOpensOverTheGameWithTheUsersSaves() {
        // The user allowed drawing over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        FragmentContainerActivity main = meTab("alice@example.com", "secret1");
        TkMainActivity tool = toolHome(main);
        // The window count before opening: the icon is the first window added after it, the panel
        // the second.
        int shown = windows().size();
        tool.findViewById(R.id.tk_main_tool_btn).performClick();
        assertEquals(shown + 1, windows().size());
        View icon = windows().get(shown);
        // A down and then an up at the same point, ten milliseconds apart on the event clock, with
        // no move between them: a tap on the icon.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(shown + 2, windows().size());
        View window = windows().get(shown + 1);
        await(() -> texts(window).containsAll(List.of("Seaside house", "Work in progress")));
        // This save must not be among the ones the panel lists for this user.
        assertFalse(texts(window).contains("Family of four"));
        find(window, "Maps").performClick();
        await(() -> texts(window).contains("Town"));
        find(window, "Recipes").performClick();
        await(() -> texts(window).containsAll(List.of("Apple", "Cake")));
    }

    /**
     * Without the overlay permission the button opens nothing floating. It starts a page that
     * shows a toast and sends the user to the system settings. Once the permission is granted and
     * that page resumes, the tool opens and the page finishes.
     */
    @Test
    public void floatingToolAsksForThePermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        FragmentContainerActivity main = meTab(null, null);
        TkMainActivity tool = toolHome(main);
        tool.findViewById(R.id.tk_main_tool_btn).performClick();
        assertFalse(TkFloatingHelper.getInst().isOpenFloating());
        // Building the started intent into an activity lets its startup run before the toast and
        // the settings request are checked.
        ActivityController<FragmentContainerActivity> page = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(tool).getNextStartedActivity()).setup();
        assertEquals("Allow drawing over other apps to use the floating tools", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page.get()).getNextStartedActivity().getAction());
        // The user allows it on the system page and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming plays the return from the system page; the assertions after it show
        // that the permission is read again on resume.
        page.pause().resume();
        assertTrue(TkFloatingHelper.getInst().isOpenFloating());
        assertTrue(page.get().isFinishing());
    }

    /**
     * The row of the list that shows this text.
     */
    private static View row(View screen, String text) {
        // Climbs from the view with the text to the list's direct child, the row; if the text is
        // not inside a RecyclerView, the climb ends in an exception.
        View view = find(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Taps the positive button of the dialog on top.
     */
    private static void confirm() {
        // Uses the dialog shown most recently; it has to carry this button, or the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_positive).performClick();
    }

    /**
     * Downloads a save from the user's list and agrees to replace the game's save. It then checks
     * that the file lands in the game's save directory and that the server was asked for the
     * save's zip.
     */
    @Test
    public void aSaveDownloadedAndUsedIsWhereTheGameReadsIt() throws Exception {
        FragmentContainerActivity main = meTab("alice@example.com", "secret1");
        View screen = toolHome(main).getWindow().getDecorView();
        await(() -> find(screen, "Seaside house") != null);
        row(screen, "Seaside house").findViewById(R.id.tk_archive_user_item_action).performClick();
        // Downloaded, the save is offered for use; the user agrees to replace the game's save.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_positive) != null);
        // The wait above required the positive button, so the confirm acts on the replace dialog
        // and not on an earlier one.
        confirm();
        File save = new File(ArchiveUtils.getGameSaveDir("com.tocaboca.tocalifeworld"), "save.json");
        // The file is awaited rather than checked at once, as writing it finishes later than the
        // click.
        await(save::exists);
        assertTrue(server.requests().contains("files/saves/501.zip"));
    }

    /**
     * Opens the floating panel and then downloads the same save from the tool home; the panel's
     * list must still show that save once rather than gain a second row.
     */
    @Test
    public void aSaveDownloadedInTheToolDoesNotJoinTheFloatingUploadList() {
        ShadowSettings.setCanDrawOverlays(true);
        FragmentContainerActivity main = meTab("alice@example.com", "secret1");
        TkMainActivity tool = toolHome(main);
        View screen = tool.getWindow().getDecorView();
        int shown = windows().size();
        tool.findViewById(R.id.tk_main_tool_btn).performClick();
        View icon = windows().get(shown);
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        View window = windows().get(shown + 1);
        await(() -> texts(window).containsAll(List.of("Seaside house", "Work in progress")));
        await(() -> find(screen, "Seaside house") != null);
        row(screen, "Seaside house").findViewById(R.id.tk_archive_user_item_action).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_positive) != null);
        // Draining the main looper lets any update the download posts to the panel run before the
        // rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The floating tool's upload list still shows the save once.
        assertEquals(1, java.util.Collections.frequency(texts(window), "Seaside house"));
    }

    /**
     * A save written where the game keeps it is uploaded from the tool home; the new entry reads
     * back in the list, and the upload request carried the same name the list shows.
     */
    @Test
    public void anUploadedSaveReadsBackInMySaves() throws Exception {
        // The game has written its save.
        File dir = ArchiveUtils.getGameSaveDir("com.tocaboca.tocalifeworld");
        // In a fresh test the directory may not exist yet, and Files.write does not create parent
        // directories.
        dir.mkdirs();
        Files.write(new File(dir, "save.json").toPath(), "{\"town\":3}".getBytes(StandardCharsets.UTF_8));
        FragmentContainerActivity main = meTab("alice@example.com", "secret1");
        View screen = toolHome(main).getWindow().getDecorView();
        await(() -> find(screen, "Seaside house") != null);
        screen.findViewById(R.id.tk_main_archive_user_upload_layout_btn).performClick();
        await(() -> find(screen, "My save 3") != null);
        // The test never sets this name, so it is the one the app chose for the upload.
        assertEquals("My save 3", server.lastParams("archive/tk/user/upload").get("name"));
    }

    /**
     * Shares a save with a title and a picked cover, then switches the user tab to My shares.
     * There the entry must show, and the cover stored on the server must match the picked file
     * byte for byte.
     */
    @Test
    public void aSaveSharedWithACoverReadsBackInMyShares() throws Exception {
        FragmentContainerActivity main = meTab("alice@example.com", "secret1");
        TkMainActivity tool = toolHome(main);
        View screen = tool.getWindow().getDecorView();
        await(() -> find(screen, "Work in progress") != null);
        row(screen, "Work in progress").findViewById(R.id.tk_archive_user_item_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.dialog_archive_share_title)).setText("My new town");
        // The cover, chosen in the photo picker (access granted before).
        shadowOf(tool.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((AppOpsManager) tool.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Binder.getCallingUid(), tool.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The cover file lives in the app's cache, and its three bytes are what the server's copy
        // is compared with at the end.
        File cover = File.createTempFile("cover", ".png", tool.getCacheDir());
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        share.findViewById(R.id.dialog_archive_share_cover).performClick();
        Intent picker = shadowOf(tool).getNextStartedActivity();
        // The picker gets a binder in its extras through which results come back; calling
        // onSelected on it plays the user's choice without running the picker.
        PhotoCallback.Stub.asInterface(picker.getExtras().getBinder(ActivityLauncher.EXTRA_BINDER)).onSelected(List.of(cover.getPath()));
        // Idling lets the selection reach the dialog on the main thread before the share is
        // confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.dialog_notice_positive).performClick();
        await(() -> server.lastParams("archive/tk/share") != null);
        // My shares, picked in the user tab's list chooser.
        SharedPartsTest.tap(find(screen, "My saves"));
        // The list chooser is a PopupWindow, read as the latest one the application recorded.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(chooser.getContentView(), "My shares").performClick();
        await(() -> find(screen, "My new town") != null);
        // The share request's url parameter is a key on the test server; appended to the base
        // address, it fetches the stored cover.
        String key = server.lastParams("archive/tk/share").get("url");
        try (InputStream in = new URL(server.baseUrl() + key).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }
}
