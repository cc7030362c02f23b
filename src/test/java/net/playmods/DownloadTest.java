package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dalbera.android.fragment.settings.SignatureNoticeFragment;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.lib.splits.brocast.SplitsInstallerReceiver;
import com.dalbera.lib.splits.activity.SplitsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.download.helper.DownloadManager;
import app.xapk.ui.InstallSuccessFragment;
import app.xapk.ui.XApkInstallLauncher;

/**
 * Downloads from the game rows and the game page: the file arrives whole, a paused one goes on
 * from the byte reached, an XAPK puts its OBB in place and is installed, an update over a
 * differently signed install shows the signature notice, an APKS installs under the game's name.
 */
public class DownloadTest extends ServerTest {

    /**
     * The Ranking tab, and the download button of the row showing the game's name (after its
     * place, "1. ").
     */
    private GameDownloadHorizontalIBtn rankingButton(FragmentContainerActivity main, String game) {
        find(main.getWindow().getDecorView(), "Ranking").performClick();
        await(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(". " + game)));
        String row = texts(main.getWindow().getDecorView()).stream().filter(t -> t.endsWith(". " + game)).findFirst().get();
        return buttonNear(find(main.getWindow().getDecorView(), row));
    }

    /**
     * The download button of the row that holds the view.
     */
    private static GameDownloadHorizontalIBtn buttonNear(View view) {
        while (buttonIn(view) == null) {
            view = (View) view.getParent();
        }
        return buttonIn(view);
    }

    private static GameDownloadHorizontalIBtn buttonIn(View view) {
        if (view instanceof GameDownloadHorizontalIBtn) {
            return (GameDownloadHorizontalIBtn) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GameDownloadHorizontalIBtn found = buttonIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the button and answers what the app asks on the way (the mobile-data notice while it
     * is on, the share-or-watch-an-ad dialog of a first download) until the download has ended.
     */
    private static void download(GameDownloadHorizontalIBtn button) {
        button.performClick();
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                for (String answer : new String[]{"Yes", "Watch an ad to continue"}) {
                    View view = find(dialog.getWindow().getDecorView(), answer);
                    if (view != null) {
                        view.performClick();
                    }
                }
            }
            DownloadFileBean record = DownloadManager.getInstance().getTask(button.downloadBean.url);
            return record != null && record.status == DownloadFileBean.TYPE_DOWN_SUCCESS;
        });
    }

    /**
     * Waits for the condition with the app's clock running, as the unpack and install steps post
     * their work for later.
     */
    /**
     * Downloads the main screen row's game, whose split package the app then unpacks, and opens
     * the install page that it leads to, with installs allowed.
     */
    private TransparentActivity installPage(String row) {
        FragmentContainerActivity main = StartTest.startToMain(this);
        await(() -> find(main.getWindow().getDecorView(), row) != null);
        download(buttonNear(find(main.getWindow().getDecorView(), row)));
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplitsActivity.class, started(app, SplitsActivity.class.getName())).setup();
        Intent launcher = started(app, XApkInstallLauncher.class.getName());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        return Robolectric.buildActivity(TransparentActivity.class, launcher).setup().get();
    }

    private static void until(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /**
     * The next activity the app starts for the Activity or page class named. Other starts are
     * passed over: the download manager outlives each test's Application, so the apps of earlier
     * tests, still listening, start the install step too.
     */
    private static Intent started(Application app, String name) {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (name.equals(next.getComponent().getClassName()) || name.equals(next.getStringExtra("f_class"))) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Once the app has committed the install session, the system accepts it and answers the app's
     * receiver (before the commit there is no one to answer); returns the session's id.
     */
    private static int installSucceeds(Application app) {
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        int[] session = new int[1];
        until(() -> {
            try {
                session[0] = installer.getAllSessions().get(0).getSessionId();
                shadowOf(installer).setSessionSucceeds(session[0]);
                return true;
            } catch (IndexOutOfBoundsException | NullPointerException notCommitted) {
                return false;
            }
        });
        return session[0];
    }

    private byte[] served(DownloadFileBean bean) throws Exception {
        try (InputStream in = new URL(bean.url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void installDownloadsTheWholeFile() throws Exception {
        FragmentContainerActivity main = StartTest.startToMain(this);
        GameDownloadHorizontalIBtn button = rankingButton(main, "Block Puzzle(Puzzle)");
        download(button);

        assertArrayEquals(served(button.downloadBean), Files.readAllBytes(new File(button.downloadBean.savePath).toPath()));
    }

    @Test
    public void continueGoesOnFromTheByteReached() throws Exception {
        FragmentContainerActivity main = StartTest.startToMain(this);
        await(() -> find(main.getWindow().getDecorView(), "Castle Builder(Strategy)") != null);
        GameDownloadHorizontalIBtn button = buttonNear(find(main.getWindow().getDecorView(), "Castle Builder(Strategy)"));
        DownloadFileBean bean = button.downloadBean;
        byte[] whole = served(bean);
        // Paused at half: the file holds the bytes reached (marked, so a new fetch of them shows).
        int reached = whole.length / 2;
        File file = new File(bean.savePath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[reached]);
        bean.currentBytes = reached;
        bean.setTotalBytes(whole.length);
        bean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
        DownloadManager.getInstance().updateDownload(bean);
        DownloadManager.getInstance().onDownloadPaused(bean);
        await(() -> "Continue".contentEquals(button.getText()));

        download(button);

        byte[] got = Files.readAllBytes(file.toPath());
        assertArrayEquals(new byte[reached], Arrays.copyOf(got, reached));
        assertArrayEquals(Arrays.copyOfRange(whole, reached, whole.length), Arrays.copyOfRange(got, reached, got.length));
    }

    @Test
    public void xapkPutsItsObbInPlaceAndIsInstalled() throws Exception {
        TransparentActivity install = installPage("Sky Racer Mod(Unlimited coins)");
        Application app = RuntimeEnvironment.getApplication();
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.example.skyracer/main.140.com.example.skyracer.obb");
        assertEquals(4096, obb.length());
        assertTrue(texts(install.getWindow().getDecorView()).toString(), texts(install.getWindow().getDecorView()).contains("Installing Sky Racer Mod"));
        installSucceeds(app);
        FragmentContainerActivity result = Robolectric.buildActivity(FragmentContainerActivity.class, started(app, InstallSuccessFragment.class.getName())).setup().get();
        assertTrue(result.getFragment() instanceof InstallSuccessFragment);
    }

    @Test
    public void apksInstallsUnderTheGamesName() throws Exception {
        TransparentActivity install = installPage("Castle Builder(Strategy)");
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(texts(install.getWindow().getDecorView()).toString(), texts(install.getWindow().getDecorView()).contains("Installing Castle Builder"));
        int session = installSucceeds(app);
        // The system's answer carries the status (Robolectric's carries none).
        PendingIntent.getBroadcast(app, session, new Intent(SplitsInstallerReceiver.ACTION_INSTALL_RESULT).setPackage(app.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)
                .send(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Castle Builder installed"));
        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.castlebuilder", success.getStringExtra("package_name"));
    }

    @Test
    public void installOverADifferentlySignedGameShowsTheSignatureNotice() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.skyracer";
        installed.versionCode = 100;
        installed.signatures = new Signature[]{new Signature("0a0b0c0d")};
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);

        FragmentContainerActivity main = StartTest.startToMain(this);
        await(() -> find(main.getWindow().getDecorView(), "Sky Racer(Racing)") != null);
        View row = find(main.getWindow().getDecorView(), "Sky Racer(Racing)");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        until(() -> find(detail.getWindow().getDecorView(), "Update") != null);
        download(buttonNear(find(detail.getWindow().getDecorView(), "Update")));

        Robolectric.buildActivity(TransparentActivity.class, started(app, SignatureNoticeFragment.class.getName())).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).containsAll(List.of("Signature does not match", "Ignore")));
    }
}
