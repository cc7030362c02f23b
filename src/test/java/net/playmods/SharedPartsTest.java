/*
 * Checks pieces the screens share and supplies steps other tests reuse, such as tapping a label's
 * clickable ancestor, opening a game's detail page, signing in and finding the first screenshot.
 * Each test starts at the main screen through StartTest.startToMain. Each new page is built by
 * next from the intent the previous one started, and await pumps the main looper until server
 * replies fill the views. The teardown clears static sign-in state, so a user signed in here does
 * not reach the next test.
 */
package net.playmods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.app.LibApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import app.aspect.ViewClickAspect;
import app.fragment.settings.PictureViewFragment;
import app.game.detail.GameDetailPagerFragment;
import login.fragment.LoginFragment;
import login.impl.UserManager2;

/**
 * The shared parts that many jobs go through: page adapters, popups, bindings, the sign-in reply,
 * the empty-list state, the overflow menu and the title bar.
 */
public class SharedPartsTest extends ServerTest {

    /**
     * The signed-in user, the taps of the click guard and the open sign-in form (its page is not
     * destroyed here) outlive the Application that Robolectric makes for each test, whose clock
     * starts again.
     */
    @After
    public void signOut() throws Exception {
        // Sets the static instance field to null through reflection, dropping the manager object
        // along with whatever user it holds.
        Field user = UserManager2.class.getDeclaredField("instance");
        user.setAccessible(true);
        user.set(null, null);
        ViewClickAspect.clearClickRecords();
        LoginFragment.isResumed = false;
    }

    /**
     * Taps the row or button that holds the view.
     */
    static void tap(View view) {
        // Climbs parents until one has a click listener; at the top of the tree the walk ends in
        // an exception, so the view must sit inside something clickable.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The game's row is looked up once without waiting, so it must already be shown when
     * startToMain returns, or tap gets null.
     */
    static FragmentContainerActivity openGame(ServerTest test, String name) {
        FragmentContainerActivity main = StartTest.startToMain(test);
        tap(find(main.getWindow().getDecorView(), name));
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        // The tabs come with the loaded detail; the Reviews tab is always among them.
        await(() -> texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Reviews")));
        return detail;
    }

    @Test
    public void gameDetailTabsShowTheirPages() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        // Each pair is a tab label and a text that shows only once that tab's page has loaded; the
        // tabs are clicked in this order.
        String[][] tabs = {{"Details", "Smooth controls and short races."}, {"Mods", "Sky Racer night track"},
                {"Tools", "Photo Studio(Photo editor)"}, {"Versions", "Sky Racer Mod(Unlimited coins)"}};
        for (String[] tab : tabs) {
            find(screen, tab[0]).performClick();
            await(() -> texts(screen).contains(tab[1]));
        }
    }

    @Test
    public void modsTabCategoryChooserOpens() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        await(() -> find(screen, "Mods") != null);
        find(screen, "Mods").performClick();
        await(() -> find(screen, "Full saves") != null);
        find(screen, "Full saves").performClick();
        // The latest popup shown in the app, which is the one the click opened as long as no other
        // popup appeared since.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).containsAll(List.of("Full saves", "Starter saves")));
    }

    @Test
    public void reviewsTabListsTheGamesReviews() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        await(() -> find(screen, "Reviews (2)") != null);
        find(screen, "Reviews (2)").performClick();
        await(() -> texts(screen).contains("Great tracks, the cloud level is amazing."));
        // The second text is checked as absent right after the first review appears.
        assertFalse(texts(screen).contains("Too slow at the start."));
    }

    @Test
    public void commentPageShowsTheReviewAndItsReplies() {
        FragmentContainerActivity from = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        // Opens the comment page for review id 1 with both flags false.
        LibApplication.instance.openCommentInfo(from, "1", false, false);
        FragmentContainerActivity page = next(from, FragmentContainerActivity.class);
        await(() -> texts(page.getWindow().getDecorView()).containsAll(List.of(
                "Great tracks, the cloud level is amazing.", "Replies", "Agreed, try the night track too.")));
    }

    /**
     * From the launcher to the Me tab, signed in through the form that its Collections row asks
     * for; returns the main screen.
     */
    static FragmentContainerActivity signIn(ServerTest test, String email, String password) {
        FragmentContainerActivity main = StartTest.startToMain(test);
        View tabs = main.getWindow().getDecorView();
        find(tabs, "Me").performClick();
        await(() -> find(tabs, "Collections") != null);
        // Collections asks for sign-in, so this tap starts the sign-in page.
        tap(find(tabs, "Collections"));
        submitSignIn(next(main, FragmentContainerActivity.class), email, password);
        // Any page started after sign-in stays pending on main, where callers take it with next,
        // as the Collections tests do.
        return main;
    }

    /**
     * Sends the sign-in page's form with this account; returns once the page closes.
     */
    static void submitSignIn(FragmentContainerActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.fragment_login_account_input)).setText(email);
        ((EditText) login.findViewById(R.id.fragment_login_password_input)).setText(password);
        login.findViewById(R.id.fragment_login_button).performClick();
        // If the page never closes, await fails after its polling limit.
        await(login::isFinishing);
    }

    @Test
    public void signingInWithARegisteredEmailShowsTheNameOnTheMeTab() {
        FragmentContainerActivity main = signIn(this, "bob@example.com", "secret2");
        await(() -> find(main.getWindow().getDecorView(), "Bob") != null);
    }

    @Test
    public void collectionsWithAGameShowItWithoutDataNone() {
        // Signing in from the Collections row goes on to Collections.
        FragmentContainerActivity main = signIn(this, "alice@example.com", "secret1");
        // The Collections page started after the sign-in page closed is taken from main's pending
        // intents.
        FragmentContainerActivity collections = next(main, FragmentContainerActivity.class);
        await(() -> texts(collections.getWindow().getDecorView()).contains("Castle Builder"));
        // The empty-state text must be absent while the collected game is shown.
        assertFalse(texts(collections.getWindow().getDecorView()).contains("Nothing here yet"));
    }

    @Test
    public void emptyCollectionsShowDataNone() {
        FragmentContainerActivity main = signIn(this, "bob@example.com", "secret2");
        FragmentContainerActivity collections = next(main, FragmentContainerActivity.class);
        await(() -> texts(collections.getWindow().getDecorView()).contains("Nothing here yet"));
    }

    @Test
    public void detailTitleBarKeepsItsOwnHeight() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View bar = ((GameDetailPagerFragment) detail.getFragment()).titleBar;
        // The message prints both heights; the bar must stay under a quarter of the window, e.g.
        // below 480 px in a 1920 px window.
        assertTrue(bar.getHeight() + " of " + detail.getWindow().getDecorView().getHeight(),
                bar.getHeight() < detail.getWindow().getDecorView().getHeight() / 4);
    }

    @Test
    public void overflowReportOpensTheReportForm() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        Toolbar bar = ((GameDetailPagerFragment) detail.getFragment()).titleBar;
        // What a tap on the overflow list's row does.
        bar.getMenu().performIdentifierAction(R.id.menu_report, 0);
        FragmentContainerActivity form = next(detail, FragmentContainerActivity.class);
        // The form shows its title, the game's name and the submit label.
        await(() -> texts(form.getWindow().getDecorView()).containsAll(List.of("Feedback", "Sky Racer", "Submit")));
    }

    @Test
    public void categoryPageListsItsGames() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        tap(find(main.getWindow().getDecorView(), "Categories"));
        FragmentContainerActivity categories = next(main, FragmentContainerActivity.class);
        await(() -> find(categories.getWindow().getDecorView(), "Racing") != null);
        tap(find(categories.getWindow().getDecorView(), "Racing"));
        FragmentContainerActivity racing = next(categories, FragmentContainerActivity.class);
        // Rows read as name(category).
        await(() -> texts(racing.getWindow().getDecorView()).contains("Sky Racer(Racing)"));
        assertFalse(texts(racing.getWindow().getDecorView()).contains("Castle Builder(Strategy)"));

        // An app category's Games choice lists no app, its Apps choice its apps
        tap(find(categories.getWindow().getDecorView(), "Tools"));
        // The decor is kept so the Games and Apps taps below act on the same page.
        View tools = next(categories, FragmentContainerActivity.class).getWindow().getDecorView();
        await(() -> texts(tools).contains("File Cleaner(Cleaner)"));
        tap(find(tools, "Games"));
        // Games under an app category shows the empty state, and its app row must be gone.
        await(() -> texts(tools).contains("Nothing here yet"));
        assertFalse(texts(tools).contains("File Cleaner(Cleaner)"));
        tap(find(tools, "Apps"));
        await(() -> texts(tools).contains("File Cleaner(Cleaner)"));
    }

    @Test
    public void pictureViewerShowsTheGamesScreenshots() {
        FragmentContainerActivity detail = openGame(this, "Sky Racer");
        View screen = detail.getWindow().getDecorView();
        // Polls until the detail page's picture row has a child.
        await(() -> screenshot(screen) != null);
        screenshot(screen).performClick();
        FragmentContainerActivity viewer = next(detail, FragmentContainerActivity.class);
        await(() -> viewer.getFragment() instanceof PictureViewFragment);
        ViewPager pager = ((PictureViewFragment) viewer.getFragment()).binding.viewPager;
        // Waits until the pager has created two page views.
        await(() -> pager.getChildCount() == 2);
    }

    /**
     * The first screenshot in the detail tab's picture row.
     */
    static View screenshot(View view) {
        // A view is taken when its direct parent carries the container id, so the depth-first walk
        // returns the first child of that row.
        if (view.getParent() instanceof View && ((View) view.getParent()).getId() == R.id.game_detail_info_container) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = screenshot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Nothing in this subtree sits directly under the container.
        return null;
    }
}
