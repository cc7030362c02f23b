package net.playmods;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.aspect.ViewClickAspect;
import app.core.SettingConfigHelper;
import com.dalbera.lib.fcm.FCMApp;
import login.fragment.LoginFragment;
import login.impl.UserManager2;
import stubs.server.StubServer;

/**
 * Runs the app under Robolectric against the stub server, which the app's own server-address
 * setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Earlier tests' statics stay: their user, their login page counted as open (pages are
        // never destroyed here) and click times ahead of this test's new clock.
        UserManager2.getInstance().logout();
        LoginFragment.isResumed = false;
        ViewClickAspect.clearClickRecords();
        server = StubServer.start();
        SettingConfigHelper.getInstance().getConfig().base_url = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        // The next test starts a new Application, which sets up push again.
        FCMApp.instance = null;
        // Push's token retry sleeps on the worker pool for minutes: the next test gets a new pool.
        try {
            java.lang.reflect.Field pool = app.crypto.BackgroundExecutor.class.getDeclaredField("instance");
            pool.setAccessible(true);
            pool.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds; replies arrive from the network threads.
     */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /**
     * Builds the page host that the activity started last, as Android would.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> host) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no page started", intent[0]);
        return Robolectric.buildActivity(host, intent[0]).setup().get();
    }

    /**
     * The visible text view showing exactly this text.
     */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts of the visible text views, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
