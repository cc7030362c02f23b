/*
 * Drives article pages from the Home and Discover tabs against the test server. click climbs from
 * a text to its nearest clickable ancestor. discoverBanner picks a Discover header page by
 * position, clicks it and returns the page it opens. The tests then check the requests and
 * parameters the server received and the texts the pages show. The last test shows that a banner
 * of type "new_page" with a url opens a web page of that url.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import app.article.fragment.ArticleDetailFragment;
import app.fragment3.WebViewFragment;
import app.launcher.ActivityLauncher;
import app.fragment.MainFragment;
import app.fragment.game.DiscoverFragment;

/**
 * Articles: signed in, a Home card opens the article, uncollected; its collect reads back in the
 * collected list of the article home (a Discover banner); a category (another banner) lists its
 * articles latest and hot, and its popup opens another category.
 */
public class ArticleTest extends ServerTest {

    /**
     * The text may sit in a child of the clickable view, so the climb stops at the first ancestor
     * with a click listener; a text with no such ancestor ends in an exception at the root.
     */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The page that the Discover tab's banner at that position opens.
     */
    static FragmentContainerActivity discoverBanner(FragmentContainerActivity main, int position) {
        find(main.getWindow().getDecorView(), "Discover").performClick();
        // The header fragment is read straight off the Discover fragment; its items fill from the
        // server, so the wait needs both enough items and a pager.
        DiscoverFragment.AdHeaderFragment banner = ((MainFragment) main.getFragment()).discoverFragment.headerFragment;
        await(() -> banner.items.size() > position && banner.viewPager != null);
        banner.viewPager.setCurrentItem(position, false);
        // The pager's first child is the RecyclerView holding its pages; the holder for a position
        // exists only once that page is laid out.
        RecyclerView pages = (RecyclerView) banner.viewPager.getChildAt(0);
        await(() -> pages.findViewHolderForAdapterPosition(position) != null);
        pages.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(main, FragmentContainerActivity.class);
    }

    @Test
    public void homeCardOpensTheArticleAndItsCollectReadsBack() {
        FragmentContainerActivity main = SharedPartsTest.signIn(this, "alice@example.com", "secret1");
        // The page the sign-in goes on to is opened and left, so the next started activity read
        // below is the article.
        next(main, FragmentContainerActivity.class);
        find(main.getWindow().getDecorView(), "Home").performClick();
        await(() -> find(main.getWindow().getDecorView(), "Summer update news") != null);
        click(main, "Summer update news");
        FragmentContainerActivity article = next(main, FragmentContainerActivity.class);
        assertTrue(article.getFragment() instanceof ArticleDetailFragment);
        // Not collected: the flag's answer stays through the title bar menu's rebuilds
        await(() -> server.requests().contains("article/collectFlag"));
        // A second of idling lets the title bar menu rebuild after the flag's answer; an
        // unselected Collect then shows the answer survived the rebuilds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(find(article.getWindow().getDecorView(), "Collect").isSelected());
        click(article, "Collect");
        await(() -> server.requests().contains("article/collect"));
        // The collect request must carry this card's article id.
        assertEquals("a5", server.lastParams("article/collect").get("articleId"));
        await(() -> find(article.getWindow().getDecorView(), "Collect").isSelected());

        // Banner 1 opens the article home; its category tabs and the collected article appear once
        // loaded.
        FragmentContainerActivity articles = discoverBanner(main, 1);
        await(() -> texts(articles.getWindow().getDecorView()).containsAll(java.util.List.of("News", "Guides", "Reviews", "Summer update news")));
        click(articles, "Collected articles");
        FragmentContainerActivity collected = next(articles, FragmentContainerActivity.class);
        await(() -> texts(collected.getWindow().getDecorView()).contains("Summer update news"));
    }

    @Test
    public void categoryListsItsArticlesLatestAndHot() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        FragmentContainerActivity category = discoverBanner(main, 2);
        await(() -> texts(category.getWindow().getDecorView()).contains("Summer update news"));
        // The category page loads its latest list for c1, the category banner 2 leads to.
        assertEquals("c1", server.lastParams("article/latest").get("targetId"));
        click(category, "Hot");
        await(() -> server.requests().contains("article/hot"));
        assertEquals("c1", server.lastParams("article/hot").get("targetId"));

        click(category, "Categories");
        // The categories popup is read as the application's latest PopupWindow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(popup, "Guides").performClick();
        FragmentContainerActivity guides = next(category, FragmentContainerActivity.class);
        await(() -> texts(guides.getWindow().getDecorView()).containsAll(java.util.List.of("Guides", "How to defend your keep")));
    }

    @Test
    public void bannerOfAnUnknownTypeOpensItsUrl() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        find(main.getWindow().getDecorView(), "Discover").performClick();
        DiscoverFragment.AdHeaderFragment banner = ((MainFragment) main.getFragment()).discoverFragment.headerFragment;
        await(() -> !banner.items.isEmpty());
        // A type this build does not know yet, with a url to fall back to.
        AdBean ad = banner.items.get(0);
        // The bean is changed in the loaded list before the banner is clicked, so the click reads
        // the new type and url.
        ad.type = "new_page";
        ad.url = "https://www.appsite.example/new.html";
        FragmentContainerActivity page = discoverBanner(main, 0);
        // The opened page's intent names the fragment class to show, and the url travels with it
        // as an extra.
        assertEquals(WebViewFragment.class.getName(), page.getIntent().getStringExtra(ActivityLauncher.EXTRA_FRAGMENT_CLASS));
        assertEquals("https://www.appsite.example/new.html", page.getIntent().getStringExtra("url"));
    }
}
