package app.article.navigate;

import android.content.Context;
import android.text.TextUtils;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.article.bean.ArticleItemBean;

import app.fragment3.WebViewFragment;

/**
 * Opens articles. The app has no article screen of its own: an article is its web page, shown in
 * the in-app web view under the article's title.
 */
public final class ArticleNavigator {

    private ArticleNavigator() {
    }

    public static void openArticle(Context context, ArticleItemBean article) {
        if (article != null && !TextUtils.isEmpty(article.url)) {
            WebViewFragment.openWebPage(context, article.url, article.title);
        }
    }

    /**
     * An article target of an ad (article_main, article_list, article_detail): its url, under the
     * ad's name.
     */
    public static void openArticle(Context context, AdBean ad) {
        if (ad != null && !TextUtils.isEmpty(ad.url)) {
            WebViewFragment.openWebPage(context, ad.url, ad.name);
        }
    }
}
