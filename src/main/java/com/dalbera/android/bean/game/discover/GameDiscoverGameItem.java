/*
 * Flat game entry read from JSON that converts itself into the nested GameInfoAndTagBean shape.
 * buildAndGetGameInfoAndTagBean copies the flat fields into a new GameInfo with its VersionInfo
 * and caches the result in a field kept out of serialization. Every later call returns that cache.
 * Items compare equal by id alone.
 */
package com.dalbera.android.bean.game.discover;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.bean.AdItem;

import java.util.List;

public class GameDiscoverGameItem extends AdItem {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "score")
    public float score;

    @JSONField(name = "appType")
    public int appType;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "subName")
    public String subName;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "appTypeAlias")
    public String appTypeAlias;

    @JSONField(name = "tagList")
    public List<GameTagInfo> tagList;

    @JSONField(name = "category")
    public GameCategoryNewItemBean category;

    @JSONField(serialize = false)
    public GameInfoAndTagBean gameInfoAndTagBean;

    /**
     * After the first call the cached bean is returned as is, so later edits to this item's fields
     * are not copied across.
     */
    public GameInfoAndTagBean buildAndGetGameInfoAndTagBean() {
        if (gameInfoAndTagBean != null) {
            return gameInfoAndTagBean;
        }
        gameInfoAndTagBean = new GameInfoAndTagBean();
        gameInfoAndTagBean.game = new GameInfo();
        gameInfoAndTagBean.game.versionInfo = new VersionInfo();
        gameInfoAndTagBean.game.versionInfo.icon = icon;
        gameInfoAndTagBean.game.id = id;
        gameInfoAndTagBean.game.appType = appType;
        gameInfoAndTagBean.game.score = score;
        gameInfoAndTagBean.game.name = name;
        gameInfoAndTagBean.game.subName = subName;
        gameInfoAndTagBean.game.appTypeAlias = appTypeAlias;
        // The tag list and category are shared by reference, not copied.
        gameInfoAndTagBean.gameTagList = tagList;
        gameInfoAndTagBean.category = category;
        // The view type is copied only at build time, so setViewType has to be called before the
        // first build; getGameItemList in GameDiscoverItemBean sets it first.
        gameInfoAndTagBean.setViewType(getViewType());
        return gameInfoAndTagBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameDiscoverGameItem)) {
            return false;
        }
        GameDiscoverGameItem tmp = (GameDiscoverGameItem) obj;
        return id == tmp.id;
    }

}
