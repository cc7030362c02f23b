package app.article.navigate;

import android.content.Context;
import android.content.Intent;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.article.bean.ArticleItemBean;

import app.article.fragment.ArticleCategoryFragment;
import app.article.fragment.ArticleDetailFragment;
import app.article.fragment.ArticleMainFragment;
import app.launcher.ActivityLauncher;

/**
 * Opens the article pages: the articles home, the articles of one category, and one article (its
 * web page with collect).
 */
public final class ArticleNavigator {

    private ArticleNavigator() {
    }

    public static void openArticle(Context context, ArticleItemBean article) {
        if (article != null) {
            openDetail(context, article.id, article.url, article.title);
        }
    }

    /**
     * An article target of an ad: article_main opens the articles home, article_list the
     * category objId, article_detail the article objId at the ad's url.
     */
    public static void openArticle(Context context, AdBean ad) {
        switch (ad.getJumpTarget()) {
            case article_main:
                ActivityLauncher.start(context, ArticleMainFragment.class, ad.name);
                break;
            case article_list:
                openCategory(context, ad.objId, ad.name);
                break;
            default:
                openDetail(context, ad.objId, ad.url, ad.name);
                break;
        }
    }

    public static void openCategory(Context context, String categoryId, String name) {
        Intent intent = new Intent();
        intent.putExtra("_id", categoryId);
        ActivityLauncher.start(context, ArticleCategoryFragment.class, name, intent);
    }

    private static void openDetail(Context context, String articleId, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("_id", articleId);
        intent.putExtra("url", url);
        ActivityLauncher.start(context, ArticleDetailFragment.class, title, intent);
    }
}
