/*
 * Two tests drive game detail pages against the stub server. Each checks both the text on screen
 * and the parameters the server last received for an endpoint.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbera.lib.activity.FragmentContainerActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.navigate.DetailNavigator;

import net.playmods.R;

/**
 * A review row of a game's Reviews tab opens its comment page; a reply and a like given there
 * (sent once the sign-in it asks for succeeds) read back. The Reviews tab of a game without
 * reviews, built by the pager before it is shown, loads the game's star breakdown, opens its
 * language picker and lists a review posted from it, whose form opens after the sign-in.
 */
public class CommentDetailTest extends ServerTest {

    @Test
    public void reviewRowOpensItsCommentPageWhereReplyAndLikeReadBack() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        DetailNavigator.openDetailById(main, "3");
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        // The tab label carries game 3's review count. Waiting for it shows that the detail's data
        // has arrived.
        await(() -> find(detail.getWindow().getDecorView(), "Reviews (2)") != null);
        find(detail.getWindow().getDecorView(), "Reviews (2)").performClick();
        await(() -> find(detail.getWindow().getDecorView(), "Too slow at the start.") != null);
        // Clicking the review's text opens that review's comment page as a new page started from
        // the detail.
        ArticleTest.click(detail, "Too slow at the start.");

        FragmentContainerActivity comment = next(detail, FragmentContainerActivity.class);
        await(() -> texts(comment.getWindow().getDecorView()).containsAll(
                java.util.List.of("Too slow at the start.", "It gets faster after the first castle.")));
        // The comment page loads review 5, the one clicked, by its id.
        assertEquals("5", server.lastParams("game/comment/getComment").get("commentId"));
        TextView count = comment.findViewById(R.id.fragment_comment_info_header_reply_count);
        // The reply count stays hidden until the comment has loaded. "(1)" means one reply so far.
        await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("(1)", count.getText().toString());

        RecyclerView replies = comment.findViewById(R.id.layout_recycleview);
        // Rows are counted before replying, so the new reply can be recognised as row count plus
        // one.
        int rows = replies.getAdapter().getItemCount();
        ArticleTest.click(comment, "Too slow at the start.");
        ((EditText) comment.findViewById(R.id.fragment_comment_reply_input)).setText("Thanks, I will keep going.");
        comment.findViewById(R.id.fragment_comment_reply_send).performClick();
        // Signed out, sending starts the sign-in page. It is built by hand from the intent the
        // comment page started, so the test can drive it and close it.
        ActivityController<FragmentContainerActivity> page = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(comment).getNextStartedActivity()).setup();
        FragmentContainerActivity login = page.get();
        SharedPartsTest.submitSignIn(login, "alice@example.com", "secret1");
        // Closing the sign-in page returns control to the comment page, where the held reply is
        // then sent.
        page.pause().stop().destroy();

        await(() -> replies.getAdapter().getItemCount() == rows + 1);
        // The list only binds views near what is shown, so it is scrolled to the new last row
        // before its text is read.
        replies.scrollToPosition(rows);
        await(() -> texts(replies).contains("Thanks, I will keep going."));
        // The reply goes to the same comment id, 5, that the page loaded.
        assertEquals("5", server.lastParams("v1.8/game/comment/reply").get("commentId"));

        replies.scrollToPosition(0);
        // The header is at position 0. Scrolling back is needed so that its view exists again
        // before it is looked up.
        await(() -> comment.findViewById(R.id.fragment_comment_info_header_comment) != null);
        TextView praise = comment.findViewById(R.id.fragment_comment_info_header_comment).findViewById(R.id.layout_comment_item_praise);
        praise.performClick();
        // After the click, the like count reads 1 and the praise view is marked selected.
        await(() -> "1".contentEquals(praise.getText()) && praise.isSelected());
        assertEquals("5", server.lastParams("v1.8/game/comment/like").get("commentId"));
    }

    @Test
    public void reviewsTabOfAGameWithoutReviewsListsOnePostedAfterSignIn() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        DetailNavigator.openDetailById(main, "6");
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        View screen = detail.getWindow().getDecorView();
        // Game 6 has no reviews, so its tab label carries no count.
        await(() -> find(screen, "Reviews") != null);
        find(screen, "Reviews").performClick();
        await(() -> find(screen, "No reviews yet. Be the first!") != null);
        // Showing the empty tab still asks the server for game 6's star breakdown.
        assertEquals("6", server.lastParams("game/comment/getStarRange").get("gameId"));
        find(screen, "All languages").performClick();
        // The language filter opens a dialog. It is dismissed before the test goes on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Signed out, the review form waits for the sign-in that opens first
        detail.findViewById(R.id.fragment_game_detail_comment_button).performClick();
        FragmentContainerActivity login = next(detail, FragmentContainerActivity.class);
        SharedPartsTest.submitSignIn(login, "alice@example.com", "secret1");
        // After the sign-in, the review form opens as the next page started from the detail.
        FragmentContainerActivity review = next(detail, FragmentContainerActivity.class);
        await(() -> review.findViewById(R.id.fragment_score_input) != null);
        ((EditText) review.findViewById(R.id.fragment_score_input)).setText("Calm and deep, a keeper.");
        // Commit is an options menu item of the form, so it is clicked through the activity's
        // shadow.
        shadowOf(review).clickMenuItem(R.id.menu_commit);
        // The new review's text appears on the detail's own screen, so the Reviews list shows it.
        await(() -> find(screen, "Calm and deep, a keeper.") != null);
    }
}
