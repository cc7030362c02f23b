package net.playmods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import app.aspect.ViewClickAspect;
import login.fragment.LoginFragment;
import login.impl.UserManager2;

/**
 * Messages, settings, language and profile of a signed-in user, from the Me tab.
 */
public class AccountPagesTest extends ServerTest {

    /**
     * Earlier tests' statics stay: their user, their login page counted as open (pages are never
     * destroyed here) and click times ahead of this test's new clock.
     */
    @Before
    public void forgetEarlierTests() {
        UserManager2.getInstance().logout();
        LoginFragment.isResumed = false;
        ViewClickAspect.clearClickRecords();
    }

    @After
    public void signOut() {
        UserManager2.getInstance().logout();
    }

    /**
     * The login page that Get Premium opens for a signed-out user.
     */
    private static FragmentContainerActivity loginPage(FragmentContainerActivity main) {
        main.findViewById(R.id.fragment_manager_premium_entry).performClick();
        return next(main, FragmentContainerActivity.class);
    }

    /**
     * The main screen on the Me tab, signed in through the login page that Get Premium opens.
     */
    private FragmentContainerActivity signedInMeTab(String email, String password) {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        find(decor, "Me").performClick();
        await(() -> find(decor, "Get Premium") != null);
        FragmentContainerActivity login = loginPage(main);
        ((EditText) login.findViewById(R.id.fragment_login_account_input)).setText(email);
        ((EditText) login.findViewById(R.id.fragment_login_password_input)).setText(password);
        login.findViewById(R.id.fragment_login_button).performClick();
        await(login::isFinishing);
        return main;
    }

    @Test
    public void languageListMarksTheLanguageInUse() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        find(decor, "Me").performClick();
        await(() -> main.findViewById(R.id.fragment_manager_settings_item) != null);
        main.findViewById(R.id.fragment_manager_settings_item).performClick();
        FragmentContainerActivity settings = next(main, FragmentContainerActivity.class);
        settings.findViewById(R.id.language_view).performClick();
        FragmentContainerActivity languages = next(settings, FragmentContainerActivity.class);
        await(() -> find(languages.getWindow().getDecorView(), "English") != null);
        View row = find(languages.getWindow().getDecorView(), "English");
        assertTrue(row.isSelected() || ((View) row.getParent()).isSelected());
    }

    @Test
    public void sendingACodeSaysWhereItWent() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> main.findViewById(R.id.fragment_manager_premium_entry) != null);
        FragmentContainerActivity login = loginPage(main);
        login.findViewById(R.id.fragment_login_forget_password).performClick();
        FragmentContainerActivity forget = next(login, FragmentContainerActivity.class);
        ((EditText) forget.findViewById(R.id.fragment_forget_account_input)).setText("bob@example.com");
        forget.findViewById(R.id.fragment_forget_get_code).performClick();
        await(() -> "A verification code was sent to bob@example.com".equals(ShadowToast.getTextOfLatestToast()));
    }
}
