/*
 * One search-result entry parsed by fastjson from flat keys. getGameInfoAndTagBean repackages
 * those flat fields into the nested GameInfoAndTagBean shape, with a GameInfo and a VersionInfo
 * inside, and caches the result on the entry.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.bean.AdItem;

import java.util.List;

/**
 * Mods 外网搜索列表返回
 */
public class NetGameSearchItemBean extends AdItem {
    /**
     * Cache for getGameInfoAndTagBean; a non-null value already set here is returned as is and
     * never rebuilt.
     */
    public GameInfoAndTagBean gameInfoAndTagBean;
    /**
     * 应用类型
     */
    @JSONField(name = "appType")
    public int appType;
    @JSONField(name = "appTypeAlias")
    public String appTypeAlias;
    /**
     * 游戏分类
     */
    @JSONField(name = "category")
    public GameCategoryNewItemBean category;
    /**
     * 游戏id
     */
    @JSONField(name = "gameId")
    public String gameId;

    /**
     * 游戏名称
     */
    @JSONField(name = "name")
    public String name;

    /**
     * 游戏 Icon
     */
    @JSONField(name = "icon")
    public String icon;

    /**
     * 子名称
     */
    @JSONField(name = "subName")
    public String subName;

    /**
     * 应用评分
     */
    @JSONField(name = "score")
    public float score;

    /**
     * 游戏标签数据
     */
    @JSONField(name = "tagList")
    public List<GameTagInfo> gameTagList;

    /**
     * Built once from the current fields, so later edits to this item are not reflected. The tag
     * list and category are shared by reference, the icon goes into game.versionInfo, and gameId
     * is not copied at all.
     */
    public GameInfoAndTagBean getGameInfoAndTagBean() {
        if (gameInfoAndTagBean == null) {
            gameInfoAndTagBean = new GameInfoAndTagBean();
            gameInfoAndTagBean.game = new GameInfo();
            gameInfoAndTagBean.game.appType = appType;
            gameInfoAndTagBean.game.name = name;
            gameInfoAndTagBean.game.score = score;
            gameInfoAndTagBean.game.subName = subName;
            gameInfoAndTagBean.game.appTypeAlias = appTypeAlias;
            gameInfoAndTagBean.game.versionInfo = new VersionInfo();
            gameInfoAndTagBean.game.versionInfo.icon = icon;
            gameInfoAndTagBean.gameTagList = gameTagList;
            gameInfoAndTagBean.category = category;
        }
        return gameInfoAndTagBean;
    }
}
