/*
 * Builds the rows of the home feed as HomeItemBean objects, each from a static factory that sets a
 * view type code and fills the one list or game field that row kind uses. Some builders take data
 * from callers, while the article and collection builders parse bundled asset JSON files through
 * PathUtils.parseAssetList. The view type constants are what set a row's layout; a builder that
 * sets no view type leaves the value inherited from GameDiscoverItemBean.
 */
package com.dalbera.android.bean.home;

import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.data.jump.JumpTarget;
import app.crypto.PathUtils;

import java.util.List;

public class HomeItemBean extends GameDiscoverItemBean {

    /**
     * View type codes for home rows; TYPE_HOME8_LIST (3) is shared by buildHome8Info and
     * buildHomeHorizontalList, which differ only in their title.
     */
    public static final int TYPE_COMPILATIONS_LIST = 1000;
    public static final int TYPE_HOME8_LIST = 3;
    public static final int TYPE_GAME_COVER_LIST = 4;
    public static final int TYPE_ARTICLE_LIST = 6;
    public static final int TYPE_GAME_LIST = 5;
    public static final int TYPE_GAME_SINGLE = 7;
    public static final int TYPE_4BTN_LIST = 2;

    public static final int TYPE_IMAGE_CAROUSE = 8;
    public static final int TYPE_RECOMMEND_TITLE = 9;
    public static final int TYPE_ORDER_PROPAGANDA = 22;
    public static final int TYPE_DONATION_RANKING = 1002;

    /**
     * Takes only the first game in downloadGameList, so an empty list throws
     * IndexOutOfBoundsException and a null list throws NullPointerException.
     */
    public static HomeItemBean buildSingle(GameDiscoverItemBean gameDiscoverItemBean) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.setViewType(TYPE_GAME_SINGLE);
        itemBean.name = gameDiscoverItemBean.name;
        itemBean.gameSingleBean = gameDiscoverItemBean.downloadGameList.get(0);
        return itemBean;
    }

    public static HomeItemBean buildSingle(GameInfoAndTagBean gameInfoAndTagBean) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.setViewType(TYPE_GAME_SINGLE);
        itemBean.gameSingleBean = gameInfoAndTagBean;
        return itemBean;
    }

    /**
     * Keeps the first parsed article only; subList(0, 1) throws if the asset yields no articles,
     * and the result is a view backed by the parsed list.
     */
    public static HomeItemBean buildHomeArticleList1() {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.name = "Article";
        itemBean.articleList = PathUtils.parseAssetList(DalberaApplication.instance, "article_list.json", ArticleItemBean.class);
        itemBean.articleList = itemBean.articleList.subList(0, 1);
        return itemBean;
    }

    /**
     * Same as buildHomeArticleList1 but keeps the first two articles, so the asset must contain at
     * least two.
     */
    public static HomeItemBean buildHomeArticleList2() {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.name = "Article 2";
        itemBean.articleList = PathUtils.parseAssetList(DalberaApplication.instance, "article_list.json", ArticleItemBean.class);
        itemBean.articleList = itemBean.articleList.subList(0, 2);
        return itemBean;
    }

    /**
     * Keeps every article parsed from the asset and, unlike the two builders above, does not trim
     * the list.
     */
    public static HomeItemBean buildHomeArticleList3() {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.name = "Article 33333";
        itemBean.articleList = PathUtils.parseAssetList(DalberaApplication.instance, "article_list.json", ArticleItemBean.class);
        return itemBean;
    }

    /**
     * Parses the compilations from the bundled topic_list.json; no view type is set here.
     */
    public static HomeItemBean buildHomeTopicList() {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.name = "Collection";
        itemBean.compilationsList = PathUtils.parseAssetList(DalberaApplication.instance, "topic_list.json", CompilationsItem.class);
        return itemBean;
    }

    public static HomeItemBean buildHome8Info(List<GameInfoAndTagBean> gameInfoAndTagBeans) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.setViewType(TYPE_HOME8_LIST);
        itemBean.name = "Editors’ Choice games";
        itemBean.gameInfoAndTagBeanList = gameInfoAndTagBeans;
        return itemBean;
    }

    public static HomeItemBean buildHome4BtnList(List<AdBean> btnTypeList) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.home4btnList = btnTypeList;
        itemBean.setViewType(TYPE_4BTN_LIST);
        return itemBean;
    }

    /**
     * Stores the same list in both downloadGameList and gameInfoAndTagBeanList, so a change made
     * through one field shows in the other.
     */
    public static HomeItemBean buildHomeHorizontalCoverList(List<GameInfoAndTagBean> gameCoverList) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.setViewType(TYPE_GAME_COVER_LIST);
        itemBean.name = "Recommended for you";
        itemBean.downloadGameList = gameCoverList;
        itemBean.gameInfoAndTagBeanList = gameCoverList;
        return itemBean;
    }

    public static HomeItemBean buildHomeHorizontalList(List<GameInfoAndTagBean> gameInfoAndTagBeans) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.setViewType(TYPE_HOME8_LIST);
        itemBean.name = "Popular games in Last 24 Hours";
        itemBean.gameInfoAndTagBeanList = gameInfoAndTagBeans;
        return itemBean;
    }

    public static HomeItemBean buildHomeImageCarouselList(List<AdBean> carouselImageBean) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.homeImageCarouselList = carouselImageBean;
        itemBean.setViewType(TYPE_IMAGE_CAROUSE);
        return itemBean;
    }

    public static HomeItemBean buildHomeOrderPropagandaList(List<OrderDonateBean> orderPropagandaBean) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.orderPropagandaList = orderPropagandaBean;
        itemBean.setViewType(TYPE_ORDER_PROPAGANDA);
        return itemBean;
    }

    /**
     * The title comes from a string resource, and type plus objValue (the enum name of
     * JumpTarget.area and a fixed area key) describe where the row leads; gameSingleBean carries
     * the game shown under the title.
     */
    public static HomeItemBean buildRecommendTitle(GameInfoAndTagBean gameInfoAndTagBean) {
        HomeItemBean itemBean = new HomeItemBean();
        itemBean.name = LibApplication.instance.getString(R.string.playmods_text_game_search_recommend_title);
        itemBean.type = JumpTarget.area.name();
        itemBean.objValue = "home-unlimited-streaming";
        itemBean.setViewType(TYPE_RECOMMEND_TITLE);
        itemBean.gameSingleBean = gameInfoAndTagBean;
        return itemBean;
    }
}
