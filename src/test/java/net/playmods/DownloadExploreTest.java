package net.playmods;

import android.app.Dialog;
import android.os.Looper;
import com.dalbera.lib.activity.FragmentContainerActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

public class DownloadExploreTest extends ServerTest {
    void spin(int n) { for (int i = 0; i < n; i++) { try { Thread.sleep(100);} catch (Exception e) {} shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); } }
    void dialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d == null ? "" : texts(d.getWindow().getDecorView())));
        if (label != null && d != null) find(d.getWindow().getDecorView(), label).performClick();
    }
    @Test
    public void explore() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Ranking").performClick();
        await(() -> texts(main.getWindow().getDecorView()).contains("Install"));
        find(main.getWindow().getDecorView(), "Install").performClick();
        spin(10);
        dialog("Yes");
        spin(20);
        dialog("Watch an ad to continue");
        spin(20);
        dialog(null);
        System.out.println("AFTER " + texts(main.getWindow().getDecorView()));
        System.out.println("REQ " + server.requests());
        System.out.println("NEXT " + shadowOf(main).peekNextStartedActivity());
    }
}
