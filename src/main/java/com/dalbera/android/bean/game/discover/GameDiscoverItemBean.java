/*
 * Discover-screen section read from JSON, extending AdBean with ranking, compilation, download,
 * article and game lists plus a style key. Fields marked serialize = false are filled by code and
 * left out of JSON output. getGameItemList lazily turns gameItemList into GameInfoAndTagBean rows.
 * equals and areContentsTheSame give identity and content checks, and getViewType picks a layout
 * from which lists are present.
 */
package com.dalbera.android.bean.game.discover;

import com.alibaba.fastjson.annotation.JSONField;
import net.playmods.R;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.bean.AdItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameDiscoverItemBean extends AdBean {

    public static final String TAG = "GameDiscoverItemBean";

    public static final String TYPE_HOME_8 = "style_1";

    public static final String TYPE_GAME_COVER_LIST = "style_2";

    public static final String TYPE_GAME_LIST = "style_3";

    @JSONField(name = "overallRankingList")
    public List<OrderDonateBean> overallRankingList;

    @JSONField(name = "monthRankingList")
    public List<OrderDonateBean> monthRankingList;

    @JSONField(name = "compilationsList")
    public List<CompilationsItem> compilationsList;

    @JSONField(name = "downloadGameList")
    public List<GameInfoAndTagBean> downloadGameList;

    @JSONField(name = "articleList")
    public List<ArticleItemBean> articleList;

    @JSONField(name = "gameItemList")
    public List<GameDiscoverGameItem> gameItemList;

    @JSONField(name = "style")
    public String style;

    @JSONField(serialize = false)
    public List<OrderDonateBean> orderPropagandaList;

    @JSONField(serialize = false)
    public List<AdBean> homeImageCarouselList;

    @JSONField(serialize = false)
    public List<GameDiscoverRankItemBean> gameDiscoverRankItemBeans;

    @JSONField(serialize = false)
    public List<GameInfoAndTagBean> gameInfoAndTagBeanList;

    @JSONField(serialize = false)
    public GameInfoAndTagBean gameSingleBean;

    @JSONField(serialize = false)
    public List<AdBean> home4btnList;

    /**
     * Builds a section that comes from no JSON. The title comes from a string resource, so
     * LibApplication.instance must already exist; type and objValue are fixed keys.
     */
    public static GameDiscoverItemBean buildRecommend() {
        GameDiscoverItemBean bean = new GameDiscoverItemBean();
        bean.name = LibApplication.instance.getResources().getString(R.string
                .playmods_text_game_search_recommend_title);
        bean.type = "area";
        bean.objValue = "hot-game-recommend";
        return bean;
    }

    /**
     * The inherited equals must pass as well. Beans then match on id, objId, type and objValue,
     * with a null value equal only to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameDiscoverItemBean)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GameDiscoverItemBean tmp = (GameDiscoverItemBean) obj;
        return Objects.equals(id, tmp.id) && Objects.equals(objId, tmp.objId) && Objects.equals(type, tmp.type) &&
                Objects.equals(objValue, tmp.objValue);
    }

    /**
     * equals runs first, which also guarantees tmp is a GameDiscoverItemBean before the cast. The
     * lists are then compared element by element, and GameDiscoverGameItem elements match by id
     * only.
     */
    @Override
    public boolean areContentsTheSame(AdItem tmp) {
        if (!equals(tmp)) {
            return false;
        }
        GameDiscoverItemBean newItem = (GameDiscoverItemBean) tmp;
        return Objects.equals(gameItemList, newItem.gameItemList) && Objects.equals(compilationsList, newItem
                .compilationsList);
    }

    public List<CompilationsItem> getCompilationsList() {
        if (this.compilationsList == null) {
            this.compilationsList = new ArrayList<>();
        }
        return compilationsList;
    }

    public List<GameInfoAndTagBean> getGameInfoAndTagBeanList() {
        if (gameInfoAndTagBeanList == null) {
            gameInfoAndTagBeanList = new ArrayList<>();
        }
        return gameInfoAndTagBeanList;
    }

    /**
     * Converts gameItemList once and caches the result in the same field that
     * getGameInfoAndTagBeanList fills. If that getter runs first, this returns its empty list and
     * nothing is converted. Items in the last row of three get view type 100 before conversion.
     */
    public List<GameInfoAndTagBean> getGameItemList() {
        if (this.gameInfoAndTagBeanList == null) {
            this.gameInfoAndTagBeanList = new ArrayList<>();
            if (gameItemList != null) {
                int size = gameItemList.size();
                // start index of the last row of three
                int last20 = ((size - 1) / 3) * 3;
                for (int i = 0; i < size; i++) {
                    GameDiscoverGameItem item = gameItemList.get(i);
                    // Example: 7 items give last20 = 6, so only index 6 is marked; 6 items give
                    // last20 = 3, marking indices 3 to 5; 0 items skip the loop.
                    if (i > last20 - 1) {
                        item.setViewType(100);
                    }
                    gameInfoAndTagBeanList.add(item.buildAndGetGameInfoAndTagBean());
                }
            }
        }
        return gameInfoAndTagBeanList;
    }

    /**
     * compilationsList wins: if it is non-null the type is 1000 even when ranking lists exist.
     * Otherwise either ranking list gives 1002, and with neither the inherited type stands.
     */
    @Override
    public int getViewType() {
        int viewType = super.getViewType();
        if (compilationsList != null) {
            viewType = 1000;
        } else {
            if (monthRankingList != null || overallRankingList != null) {
                viewType = 1002;
            }
        }
        return viewType;
    }

}
