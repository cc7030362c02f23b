/*
 * Signs in, opens a topic's detail page, collects the topic through the page's presenter, and then
 * opens the user's collection pager to check that the topic is listed under its Topics tab. Each
 * later page is taken as the next activity started from the same main activity, so the pages must
 * be taken in the order they open.
 */
package net.playmods;

import android.view.View;

import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.android.fragment.user.collect.UserGameCollectPagerFragment;
import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ralvivio.RalviVioDetailFragment;

public class CollectPagerTest extends ServerTest {

    @Test
    public void aTopicCollectedOnItsDetailShowsOnTheTopicsTab() {
        FragmentContainerActivity main = SharedPartsTest.signIn(this, "bob@example.com", "secret2");
        // Takes the page that the sign-in leads to first, so that the next page taken from main is
        // the topic's detail.
        next(main, FragmentContainerActivity.class);
        CompilationsItem topic = new CompilationsItem();
        topic.id = "t1";
        topic.title = "Racing picks";
        RalviVioDetailFragment.start(main, topic);
        FragmentContainerActivity detail = next(main, FragmentContainerActivity.class);
        // The topic's description appearing shows the detail has loaded before its presenter is
        // driven.
        await(() -> find(detail.getWindow().getDecorView(), "Fast games for short breaks.") != null);
        // What the collect item does on a topic not yet collected.
        ((RalviVioDetailFragment) detail.getFragment()).presenter.collect(false);
        // The toast confirms that the collect went through before the pager is opened and read.
        await(() -> "Topic collected".equals(ShadowToast.getTextOfLatestToast()));

        UserGameCollectPagerFragment.startUserGameCollectPagerActivity(main);
        View pager = next(main, FragmentContainerActivity.class).getWindow().getDecorView();
        await(() -> find(pager, "Topics") != null);
        SharedPartsTest.tap(find(pager, "Topics"));
        await(() -> texts(pager).contains("Racing picks"));
    }
}
