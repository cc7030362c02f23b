/*
 * Each Me-tab row is tapped in turn, and the helper returns the fragment class of the container
 * activity it started.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.fragment.settings.ApkManagerFragment;
import app.fragment.settings.AppClearFragment;
import com.dalbera.plugin.user.widget.menu.MsgCountView;
import plugin.msg.fragment.MsgCenterFragment;
import login.fragment.LoginFragment;
import settings.fragment.AboutFragment;

/**
 * The Me tab opens the profile (sign-in when signed out), the APK manager, the clean-up and About.
 */
public class MeTabTest extends ServerTest {

    /**
     * Returns the fragment class of the page a row opens; the row has to start an activity before
     * next() reads it.
     */
    private Class<?> open(FragmentContainerActivity main, String row) {
        find(main.getWindow().getDecorView(), row).performClick();
        // peekNextStartedActivity only looks, so next() below can still take the same intent.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, FragmentContainerActivity.class).getFragment().getClass();
    }

    /**
     * Finds a view by type instead of by text, depth-first and in child order, so the first match
     * in tree order is returned; if nothing matches it returns null.
     */
    private static android.view.View find(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void meTabRowsOpenTheirPages() {
        // The storage permissions are granted up front so the APK manager and clean-up pages open
        // without a permission prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        // "About" is the last row checked, so once it shows, the rows above it have been bound
        // too.
        await(() -> texts(main.getWindow().getDecorView()).contains("About"));
        // While signed out, the profile row reads "Sign in" and opens the login page.
        assertEquals(LoginFragment.class, open(main, "Sign in"));
        assertEquals(ApkManagerFragment.class, open(main, "APK manager"));
        assertEquals(AppClearFragment.class, open(main, "Clean up"));
        assertEquals(AboutFragment.class, open(main, "About"));
        // The menu's messages entry is the message-count view.
        find(main.getWindow().getDecorView(), MsgCountView.class).performClick();
        assertEquals(MsgCenterFragment.class, next(main, FragmentContainerActivity.class).getFragment().getClass());
    }
}
