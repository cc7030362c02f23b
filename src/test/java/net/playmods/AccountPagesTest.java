/*
 * Drives the app's account screens end to end under Robolectric against the test server that
 * ServerTest provides: each test starts at the main screen, opens the Me tab, moves between
 * activities by clicks and next, and waits with await until server answers reach the views.
 * Signing in goes through the login page that Get Premium opens, and every test ends signed out.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.plugin.user.widget.menu.MsgCountView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import login.fragment.LoginFragment;
import login.impl.UserManager2;
import plugin.msg.fragment.MsgCenterFragment;

/**
 * Messages, settings, language and profile of a signed-in user, from the Me tab.
 */
public class AccountPagesTest extends ServerTest {

    /**
     * Runs after each test, so a user signed in by one test cannot carry into the next test's Me
     * tab or message counts.
     */
    @After
    public void signOut() {
        UserManager2.getInstance().logout();
    }

    /**
     * The login page that Get Premium opens for a signed-out user.
     */
    private static FragmentContainerActivity loginPage(FragmentContainerActivity main) {
        // For a signed-out user the premium entry opens the login page; next then yields the
        // activity that this click started.
        main.findViewById(R.id.fragment_manager_premium_entry).performClick();
        return next(main, FragmentContainerActivity.class);
    }

    /**
     * The first view of that class, depth first.
     */
    private static View viewOf(View view, Class<?> type) {
        // The view itself is checked before its children, so a matching ViewGroup is returned
        // rather than a descendant; the result is null when nothing in the tree matches.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The main screen on the Me tab, signed in through the login page that Get Premium opens.
     */
    private FragmentContainerActivity signedInMeTab(String email, String password) {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        // Me is found by its shown text; waiting for Get Premium makes sure the tab has drawn for
        // a signed-out user before its entry is clicked.
        find(decor, "Me").performClick();
        await(() -> find(decor, "Get Premium") != null);
        FragmentContainerActivity login = loginPage(main);
        SharedPartsTest.submitSignIn(login, email, password);
        // Returns the main screen, not the login page, because callers check the Me tab and its
        // menu after signing in.
        return main;
    }

    @Test
    public void languageListMarksTheLanguageInUse() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        find(decor, "Me").performClick();
        // The settings row appears only once the Me tab has filled in after the click, so it is
        // waited for before being clicked.
        await(() -> main.findViewById(R.id.fragment_manager_settings_item) != null);
        main.findViewById(R.id.fragment_manager_settings_item).performClick();
        FragmentContainerActivity settings = next(main, FragmentContainerActivity.class);
        settings.findViewById(R.id.language_view).performClick();
        FragmentContainerActivity languages = next(settings, FragmentContainerActivity.class);
        await(() -> find(languages.getWindow().getDecorView(), "English") != null);
        View row = find(languages.getWindow().getDecorView(), "English");
        // The selected state may sit on the text view or on its parent row, so either one counts
        // as marking English.
        assertTrue(row.isSelected() || ((View) row.getParent()).isSelected());
    }

    @Test
    public void sendingACodeSaysWhereItWent() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> main.findViewById(R.id.fragment_manager_premium_entry) != null);
        FragmentContainerActivity login = loginPage(main);
        // Forgot password opens from the login page; the test passes once the latest toast names
        // the address typed in.
        login.findViewById(R.id.fragment_login_forget_password).performClick();
        FragmentContainerActivity forget = next(login, FragmentContainerActivity.class);
        ((EditText) forget.findViewById(R.id.fragment_forget_account_input)).setText("bob@example.com");
        forget.findViewById(R.id.fragment_forget_get_code).performClick();
        await(() -> "A verification code was sent to bob@example.com".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The device's gallery: one picture.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets the file before
         * registering the provider, and query reads it on every call.
         */
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri, projection or selection, answers the same single row:
            // id 1 and the picture's file path in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"1", picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be registered; the write methods below change
            // nothing and report no rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedAvatarIsUploadedAndReadBack() throws Exception {
        FragmentContainerActivity main = signedInMeTab("bob@example.com", "secret2");
        Gallery.picture = new File(main.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            // An 8 by 8 PNG is enough to give the gallery row a real image file behind its path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered under the MediaStore authority, the provider answers the picker's gallery
        // queries in place of a device media store.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The user has let the app use the camera and the files.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                Binder.getCallingUid(), main.getPackageName(), AppOpsManager.MODE_ALLOWED);

        main.findViewById(R.id.fragment_manager_avatar).performClick();
        FragmentContainerActivity profile = next(main, FragmentContainerActivity.class);
        profile.findViewById(R.id.fragment_user_info_avatar_layout).performClick();
        FragmentContainerActivity picker = next(profile, FragmentContainerActivity.class);
        RecyclerView photos = picker.findViewById(R.id.layout_recycleview);
        // Waits for more than one child because the click goes to child 1, the second row.
        await(() -> photos.getChildCount() > 1);
        photos.getChildAt(1).performClick();

        // The upload counts as done when the profile update reaches the server; its headIcon must
        // be a server path under images/.
        await(() -> server.requests().contains("user/update"));
        String headIcon = server.lastParams("user/update").get("headIcon");
        assertTrue(headIcon.startsWith("images/"));
        // The profile and the Me tab load the new picture from its address at the server.
        await(() -> server.requests().contains(headIcon));
        // The Me tab's avatar must carry a tag ending with the new headIcon path, which shows it
        // took the uploaded picture rather than the earlier one.
        assertTrue(String.valueOf(main.findViewById(R.id.fragment_manager_avatar).getTag()).endsWith(headIcon));
    }

    /**
     * Opens the message center and waits for it to show that count ("" for none) under that id.
     */
    private void awaitCount(FragmentContainerActivity main, int id, String count) {
        // Each call opens a new message center from the main screen's menu, so the count read
        // reflects whoever is signed in at that moment.
        shadowOf(main).clickMenuItem(R.id.menu_msg);
        FragmentContainerActivity center = next(main, FragmentContainerActivity.class);
        android.widget.TextView shown = center.findViewById(id);
        // Summer event must show first, so the list has loaded before the count is compared; a
        // count view that is not visible reads as an empty string.
        await(() -> texts(center.getWindow().getDecorView()).contains("Summer event")
                && count.equals(shown.getVisibility() == View.VISIBLE ? shown.getText().toString() : ""));
    }

    @Test
    public void afterLogOutNoUsersCountsShowAndAnotherSignInShowsTheirs() {
        FragmentContainerActivity main = signedInMeTab("bob@example.com", "secret2");
        awaitCount(main, R.id.fragment_msg_center_praise_rec_count, "1");
        main.findViewById(R.id.fragment_manager_settings_item).performClick();
        // The log-out button sits on the settings page that opens from the Me tab.
        next(main, FragmentContainerActivity.class).findViewById(R.id.logout).performClick();
        awaitCount(main, R.id.fragment_msg_center_praise_rec_count, "");
        awaitCount(main, R.id.fragment_msg_center_comment_reply_count, "");
        // find gives null when no view shows that text, so Bob's name must have left the Me tab.
        assertEquals(null, find(main.getWindow().getDecorView(), "Bob"));

        LoginFragment.isResumed = false; // Bob's login page, never destroyed here
        FragmentContainerActivity login = loginPage(main);
        ((EditText) login.findViewById(R.id.fragment_login_account_input)).setText("alice@example.com");
        ((EditText) login.findViewById(R.id.fragment_login_password_input)).setText("secret1");
        login.findViewById(R.id.fragment_login_button).performClick();
        await(() -> find(main.getWindow().getDecorView(), "Alice") != null);
        // Alice's count is checked in the system messages row with 2, while Bob's was in the
        // praise row with 1, so this shown value can only belong to the new user.
        awaitCount(main, R.id.fragment_msg_center_system_msg_count, "2");
    }

    @Test
    public void replyShowsTheCommentAndMarkAllReadClearsTheCounts() {
        FragmentContainerActivity main = signedInMeTab("bob@example.com", "secret2");
        shadowOf(main).clickMenuItem(R.id.menu_msg);
        FragmentContainerActivity center = next(main, FragmentContainerActivity.class);
        // Waits for the fragment, a visible reply count and the loaded list together, so the reply
        // row is ready before it is clicked.
        await(() -> center.getFragment() instanceof MsgCenterFragment
                && center.findViewById(R.id.fragment_msg_center_comment_reply_count).getVisibility() == View.VISIBLE
                && texts(center.getWindow().getDecorView()).contains("Summer event"));

        center.findViewById(R.id.fragment_msg_center_comment_reply_layout).performClick();
        FragmentContainerActivity replies = next(center, FragmentContainerActivity.class);
        await(() -> texts(replies.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Agreed, try the night track too.")));

        // The badge on the main screen is found by type and its invalidated flag cleared, so only
        // a redraw after mark-all-read can set it again.
        View badge = viewOf(main.getWindow().getDecorView(), MsgCountView.class);
        shadowOf(badge).clearWasInvalidated();
        shadowOf(center).clickMenuItem(R.id.menu_clear_msg);
        // Confirms the clear in the notice dialog; the counts are checked only after the server
        // has received the read request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_positive).performClick();
        await(() -> server.requests().contains("message/read/type"));
        for (int id : new int[]{R.id.fragment_msg_center_system_msg_count, R.id.fragment_msg_center_comment_reply_count,
                R.id.fragment_msg_center_praise_rec_count, R.id.fragment_msg_center_item_unread_dot}) {
            // Each count and the unread dot must be INVISIBLE, not GONE; the resource entry name
            // in the message tells which view failed.
            assertEquals(center.getResources().getResourceEntryName(id), View.INVISIBLE, center.findViewById(id).getVisibility());
        }
        // The Me tab's message entry redraws, now without its dot.
        assertTrue(shadowOf(badge).wasInvalidated());
    }
}
