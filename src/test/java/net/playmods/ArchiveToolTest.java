package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import app.game.detail.GameDetailPagerFragment;

/**
 * The tool's parts: the video pages, the saves and the floating tool.
 */
public class ArchiveToolTest extends ServerTest {

    @Test
    public void detailVideoThatFailsClosesItsPage() {
        // The trailer's address cannot be played here.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://video.example/game/1/trailer.mp4"),
                new IOException("no route"));
        FragmentContainerActivity detail = SharedPartsTest.openGame(this, "Sky Racer");
        GameDetailPagerFragment page = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameDetailPagerFragment) {
                page = (GameDetailPagerFragment) fragment;
            }
        }
        GameDetailPagerFragment shown = page;
        // The video page comes a second after the game's data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> shown.videoFragment != null && shown.videoFragment.isAdded());
        shown.binding.cover.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.videoFragment.isHidden());
        assertEquals(View.VISIBLE, shown.binding.cover.getVisibility());
    }

    /**
     * The tool's windows over the game, as Android holds them.
     */
    private static List<View> windows() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    @Test
    public void floatingToolOpensOverTheGameWithTheUsersSaves() {
        // The game is installed and the user allowed drawing over other apps.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.tocaboca.tocalifeworld";
        game.versionName = "1.40";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        ShadowSettings.setCanDrawOverlays(true);
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        find(decor, "Me").performClick();
        await(() -> find(decor, "Get Premium") != null);
        main.findViewById(R.id.fragment_manager_premium_entry).performClick();
        FragmentContainerActivity login = next(main, FragmentContainerActivity.class);
        ((EditText) login.findViewById(R.id.fragment_login_account_input)).setText("alice@example.com");
        ((EditText) login.findViewById(R.id.fragment_login_password_input)).setText("secret1");
        login.findViewById(R.id.fragment_login_button).performClick();
        await(login::isFinishing);
        main.findViewById(R.id.fragment_manager_tools_item).performClick();
        TkMainActivity tool = next(main, TkMainActivity.class);
        View toolButton = tool.findViewById(R.id.tk_main_tool_btn);
        await(() -> toolButton.getVisibility() == View.VISIBLE);
        int shown = windows().size();
        toolButton.performClick();
        assertEquals(shown + 1, windows().size());
        View icon = windows().get(shown);
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(shown + 2, windows().size());
        View window = windows().get(shown + 1);
        await(() -> texts(window).containsAll(List.of("Seaside house", "Work in progress")));
        assertFalse(texts(window).contains("Family of four"));
    }
}
