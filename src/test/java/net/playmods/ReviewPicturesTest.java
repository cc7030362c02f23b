/*
 * Drives a signed-in user from the Home tab to Sky Racer's detail page and its review form, where
 * the test types the text, sets four stars, attaches two picture files through the photo picker's
 * binder callback and commits. It then asks the server's comment list over plain HTTP for the
 * reviews, finds the new one by its text, and checks that each listed image URL returns the bytes
 * written for the same slot. Last, it goes back to the detail Activity, opens the Reviews tab and
 * scrolls the list until the new row appears, to read its rating. Each page is built by next from
 * the Activity that started it. Each await pumps the main looper until a view or a server record
 * exists.
 */
package net.playmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.callback.PhotoCallback;
import app.launcher.ActivityLauncher;

/**
 * A review with two pictures: the pictures go up through the upload stand-in, the review posts
 * their keys, and the game's reviews read back with both pictures served and the stars given.
 */
public class ReviewPicturesTest extends ServerTest {

    @Test
    public void reviewWithTwoPicturesPostsAndReadsBack() throws Exception {
        // Returns the main screen once the sign-in page has closed, so the steps below run as a
        // signed-in user.
        FragmentContainerActivity main = SharedPartsTest.signIn(this, "bob@example.com", "secret2");
        find(main.getWindow().getDecorView(), "Home").performClick();
        // The game row shows only after the Home data arrives, so the lookup is repeated until it
        // succeeds.
        await(() -> find(main.getWindow().getDecorView(), "Sky Racer") != null);
        // The label may have no click listener of its own, so tap climbs to the ancestor that has
        // one.
        SharedPartsTest.tap(find(main.getWindow().getDecorView(), "Sky Racer"));
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        // The fragment's views exist only once it is attached, so the button is polled for before
        // it is clicked.
        await(() -> detail.findViewById(R.id.fragment_game_detail_comment_button) != null);
        detail.findViewById(R.id.fragment_game_detail_comment_button).performClick();
        FragmentContainerActivity review = next(detail, FragmentContainerActivity.class);
        await(() -> review.findViewById(R.id.fragment_score_input) != null);
        ((EditText) review.findViewById(R.id.fragment_score_input)).setText("Fast and fun");
        ((RatingBar) review.findViewById(R.id.fragment_score_rating)).setRating(4);

        // Two pictures, chosen in the photo picker that the first slot opens (access granted before)
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((AppOpsManager) review.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Binder.getCallingUid(), review.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Two arrays of different lengths, so a swapped or cut-short image fails the byte
        // comparison further down; picture i must match image i of the listing.
        byte[][] pictures = {{9, 8, 7}, {6, 5}};
        List<String> paths = new ArrayList<>();
        for (byte[] picture : pictures) {
            // Written into the review Activity's cache dir, so the paths handed to the callback
            // point at files the app can read.
            File file = File.createTempFile("shot", ".png", review.getCacheDir());
            Files.write(file.toPath(), picture);
            paths.add(file.getPath());
        }
        ((ViewGroup) review.findViewById(R.id.fragment_comment_picture_slots)).getChildAt(0).performClick();
        // The slot click started the picker, and that intent's extras carry the callback binder.
        Intent picker = shadowOf(review).getNextStartedActivity();
        // Calls the callback as the picker would, with both paths in the order they were written.
        PhotoCallback.Stub.asInterface(picker.getExtras().getBinder(ActivityLauncher.EXTRA_BINDER)).onSelected(paths);
        // Runs the main-looper work the callback posted, so the slots hold both pictures before
        // commit.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(review).clickMenuItem(R.id.menu_commit);
        // lastParams stays null until the comment request reaches the server, so this waits for
        // the uploads and the post.
        await(() -> server.lastParams("game/comment/comment") != null);

        // The game's reviews, read back as the server lists them, hold the two pictures
        HttpURLConnection list = (HttpURLConnection) new URL(server.baseUrl() + "game/comment/commentList").openConnection();
        // With output enabled the connection sends a POST, carrying the form body written next.
        list.setDoOutput(true);
        // Form-encoded body asking for page 1 of the reviews of game 1.
        list.getOutputStream().write("gameId=1&page=1".getBytes(StandardCharsets.UTF_8));
        JSONArray items = JSON.parseObject(new String(list.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONArray("list");
        // Each entry wraps its review under comment; the first whose content equals the typed text
        // is taken, and get throws if none does.
        JSONArray images = items.stream().map(o -> ((JSONObject) o).getJSONObject("comment"))
                .filter(c -> "Fast and fun".equals(c.getString("content"))).findFirst().get().getJSONArray("imgs");
        assertEquals(2, images.size());
        for (int i = 0; i < images.size(); i++) {
            // Each entry is a full URL; the bytes it serves must equal the picture chosen in the
            // same position, so order holds from selection to listing.
            try (InputStream in = new URL(images.getString(i)).openStream()) {
                assertArrayEquals(pictures[i], in.readAllBytes());
            }
        }

        // The game's Reviews tab shows the review with the 4 stars given (scrolled to, row by row)
        View screen = detail.getWindow().getDecorView();
        // The tab label is matched exactly, count included.
        find(screen, "Reviews (2)").performClick();
        await(() -> find(screen, "Great tracks, the cloud level is amazing.") != null);
        // Starts from a seeded review's text and climbs parents until it reaches the list that
        // holds it.
        View reviews = find(screen, "Great tracks, the cloud level is amazing.");
        while (!(reviews instanceof RecyclerView)) {
            reviews = (View) reviews.getParent();
        }
        RecyclerView rows = (RecyclerView) reviews;
        // A one-element array lets the lambda move the position forward between polls.
        int[] next = {0};
        await(() -> {
            // Scrolls one row further on each poll, wrapping by the item count, e.g. 0, 1, 2, 0
            // for three items, so the new review gets bound to a visible row wherever it sits.
            rows.scrollToPosition(next[0]++ % rows.getAdapter().getItemCount());
            return find(screen, "Fast and fun") != null;
        });
        View row = find(screen, "Fast and fun");
        // Climbs from the text to the row view that contains the rating bar.
        while (row.findViewById(R.id.layout_comment_item_rating) == null) {
            row = (View) row.getParent();
        }
        // The stars must read exactly 4, with no tolerance.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.layout_comment_item_rating)).getRating(), 0f);
    }
}
