package net.playmods;

import static org.junit.Assert.assertEquals;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import app.navigate.DetailNavigator;

/**
 * A review row of a game's Reviews tab opens its comment page with its replies.
 */
public class CommentDetailTest extends ServerTest {

    @Test
    public void reviewRowOpensItsCommentPage() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        DetailNavigator.openDetailById(main, "3");
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        await(() -> find(detail.getWindow().getDecorView(), "Reviews (2)") != null);
        find(detail.getWindow().getDecorView(), "Reviews (2)").performClick();
        await(() -> find(detail.getWindow().getDecorView(), "Too slow at the start.") != null);
        ArticleTest.click(detail, "Too slow at the start.");

        FragmentContainerActivity comment = next(detail, FragmentContainerActivity.class);
        await(() -> texts(comment.getWindow().getDecorView()).containsAll(
                java.util.List.of("Too slow at the start.", "It gets faster after the first castle.")));
        assertEquals("5", server.lastParams("game/comment/getComment").get("commentId"));
    }
}
