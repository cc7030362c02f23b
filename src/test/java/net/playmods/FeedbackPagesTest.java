/*
 * Each test opens a page through its static opener from the main screen, waits for the stub
 * server's data to appear, and then follows one tap out of the page.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.plugin.user.fragment.feedback.FeedbackRespDetailFragment;
import com.dalbera.plugin.user.fragment.feedback.OfficialCommunityFragment;

import org.junit.Test;

import java.util.List;

import app.fragment.settings.PictureViewFragment;

/**
 * The feedback pages that nothing in the app opens, opened by their own openers: the reply to a
 * feedback (its pictures open the picture viewer) and the official communities (a row opens its link).
 */
public class FeedbackPagesTest extends ServerTest {

    @Test
    public void replyDetailShowsTheFeedbackAndReplyAndOpensAPicture() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        // Feedback id 802 is sent to the server as the id parameter of feedback/reply/detail, and
        // the reply fixture for it has two images.
        FeedbackRespDetailFragment.startFeedbackRespDetailActivity(main, "802");
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The reply text comes last from the server, so waiting for it means the question texts
        // are already shown too.
        await(() -> texts(screen).contains("Fixed in version 1.5: please update and try again."));
        assertTrue(texts(screen).containsAll(List.of("Reply to your feedback", "Download problem", "The download stops at 50%.")));
        assertEquals("802", server.lastParams("feedback/reply/detail").get("id"));

        ((ViewGroup) detail.findViewById(R.id.fragment_feedback_resp_detail_reply_images)).getChildAt(1).performClick();
        // The image at index 1 was tapped, so the viewer must open holding both pictures with the
        // second one current.
        FragmentContainerActivity viewer = next(detail, FragmentContainerActivity.class);
        await(() -> viewer.getFragment() instanceof PictureViewFragment);
        ViewPager pager = ((PictureViewFragment) viewer.getFragment()).binding.viewPager;
        // The adapter is set asynchronously, so the wait checks for null before counting its
        // pages.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void communityListShowsTheCommunitiesAndOpensOne() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        OfficialCommunityFragment.startOfficialCommunityActivity(main);
        FragmentContainerActivity page = next(main, FragmentContainerActivity.class);
        View screen = page.getWindow().getDecorView();
        await(() -> texts(screen).containsAll(List.of("Player forum", "Chat group")));

        // Each community row opens its link as an ACTION_VIEW intent with the row's URL as data.
        SharedPartsTest.tap(find(screen, "Chat group"));
        Intent link = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The URL comes from the stub server's community list, so it checks that the row is bound
        // to its own entry.
        assertEquals("https://chat.example/invite/players", link.getDataString());
    }
}
