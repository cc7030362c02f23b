package com.dalbera.android.bean.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.article.navigate.ArticleNavigator;
import app.bean.AdItem;
import app.crypto.ContextUtils;
import app.crypto.Logger;
import app.data.jump.JumpTarget;
import app.fragment.MainFragment;
import app.fragment.game.category.GameCategoryInfoFragment;
import app.fragment.game.category.GameCategoryPagerFragment;
import app.fragment3.WebViewFragment;
import app.minigame.fragment.MiniGamePagerFragment;
import app.navigate.DetailNavigator;
import app.ralvivio.RalviVioDetailFragment;
import app.ralvivio.RalviVioListFragment;

import java.util.Objects;

/**
 * A tappable entry the server hands out (banner, icon button, popup, message): what it shows (name,
 * icon, cover, content) and where a tap leads (type, one of the {@link JumpTarget} names, with
 * objId / objValue / url as its argument). {@link #checkAndGoto} opens the target.
 */
public class AdBean extends AdItem {

    public static final String TAG = "AdBean";

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "cover")
    public String cover;

    /**
     * Jump target name, see {@link JumpTarget}.
     */
    @JSONField(name = "type")
    public String type;

    /**
     * Id of the target (game id, category id, compilation id ...).
     */
    @JSONField(name = "objId")
    public String objId;

    /**
     * Second argument of the target (an area alias, a keyword ...).
     */
    @JSONField(name = "objValue")
    public String objValue;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "content")
    public String content;

    /**
     * A bundled drawable shown instead of the cover (the default banner); 0 when none.
     */
    @JSONField(serialize = false)
    public int iconRes;

    public static boolean isGameCategory(String type) {
        return JumpTarget.game_category.name().equals(type);
    }

    public static boolean isAppCategory(String type) {
        return JumpTarget.app_category.name().equals(type);
    }

    public static boolean isTag(String type) {
        return JumpTarget.tag.name().equals(type);
    }

    public static boolean isAreaTag(String type) {
        return JumpTarget.area.name().equals(type);
    }

    public static boolean isPublisher(String type) {
        return JumpTarget.publisher.name().equals(type);
    }

    public void setTagType() {
        type = JumpTarget.tag.name();
    }

    public void setAdTypePublisher() {
        type = JumpTarget.publisher.name();
    }

    @JSONField(serialize = false)
    public boolean isSingleGame() {
        return JumpTarget.single_game.name().equals(type);
    }

    @JSONField(serialize = false)
    public boolean isSingleApp() {
        return JumpTarget.single_app.name().equals(type);
    }

    /**
     * The target of the type, none for an unknown or missing type.
     */
    @JSONField(serialize = false)
    public JumpTarget getJumpTarget() {
        if (!TextUtils.isEmpty(type)) {
            for (JumpTarget target : JumpTarget.values()) {
                if (target.name().equals(type)) {
                    return target;
                }
            }
        }
        return JumpTarget.none;
    }

    public static void checkAndGoto(Context context, AdBean bean) {
        checkAndGoto(context, bean, true);
    }

    /**
     * Opens the target of the bean. A null bean or context does nothing; a type without a screen
     * here falls back to the bean's url, if any. logClick marks taps on ads (as against messages)
     * in the log.
     */
    public static void checkAndGoto(Context context, AdBean bean, boolean logClick) {
        if (context == null || bean == null) {
            return;
        }
        if (logClick) {
            Logger.log(TAG, "open " + bean.type + " " + bean.objId + " (" + bean.name + ")");
        }
        switch (bean.getJumpTarget()) {
            case single_game:
            case single_app:
            case game_detail:
                DetailNavigator.openDetailById(context, bean.objId);
                break;
            case game_category:
            case app_category:
            case tag:
            case area:
            case publisher:
                GameCategoryPagerFragment.launchWithAd(context, bean);
                break;
            case category_list:
                GameCategoryInfoFragment.launch(context);
                break;
            case game_search:
            case search_result:
                ContextUtils.openSearch(context);
                break;
            case compilations_list:
                RalviVioListFragment.startList(context, bean.name);
                break;
            case compilations_item:
                CompilationsItem item = new CompilationsItem();
                item.id = bean.objId;
                item.title = bean.name;
                RalviVioDetailFragment.start(context, item);
                break;
            case mini_game_pager:
                MiniGamePagerFragment.launchMiniGamePager(context);
                break;
            case go_home:
                MainFragment.launchWithTab(context, MainFragment.TAB_HOME);
                break;
            case article_main:
            case article_list:
            case article_detail:
                ArticleNavigator.openArticle(context, bean);
                break;
            case outer_link:
                openBrowser(context, bean.objValue);
                break;
            case inner_link:
                WebViewFragment.openWebPage(context, bean.objValue, bean.name);
                break;
            case none:
                openUrl(context, bean);
                break;
            default:
                openUrl(context, bean);
                break;
        }
    }

    /**
     * Shows the url inside the app; nothing without a url.
     */
    public static void openUrl(Context context, AdBean bean) {
        if (!TextUtils.isEmpty(bean.url)) {
            WebViewFragment.openWebPage(context, bean.url, bean.name);
        }
    }

    public static void openBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, "no browser for " + url, e);
        }
    }

    /**
     * Beans with the same id and type are the same entry; a bean without id equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBean) || id == null) {
            return false;
        }
        AdBean other = (AdBean) obj;
        return id.equals(other.id) && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : Objects.hash(id, type);
    }
}
