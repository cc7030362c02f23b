/*
 * List row that pairs a GameInfo with its publisher, category and tags; the constructor marks it
 * as a content row. It builds and caches a joined tag line and a type label for display. Null-safe
 * getters replace missing parts, and equality delegates to the wrapped game.
 */
package com.dalbera.lib.bean.game;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

import java.util.ArrayList;
import java.util.List;

public class GameInfoAndTagBean extends AdItem
{

    public static final int VIEW_TYPE_CONTENT = 0;

    public static final int VIEW_TYPE_TITLE = 1;

    /**
     * 游戏基本信息
     */
    @JSONField(name = "game")
    public GameInfo game = new GameInfo();

    /**
     * 开发商
     */
    @JSONField(name = "publisher")
    public GamePublisherBean publisher = new GamePublisherBean();

    /**
     * 分类标签
     */
    @JSONField(name = "category")
    public GameCategoryNewItemBean category;

    @JSONField(name = "tagList")
    public List<GameTagInfo> gameTagList;

    @JSONField(serialize = false)
    public StringBuilder typeBuilder;

    @JSONField(serialize = false)
    public boolean mSingle = true;

    @JSONField(serialize = false)
    public int index = -1;

    @JSONField(serialize = false)
    public StringBuilder tagBuilder;

    /**
     * Shared by every bean whose tag list is null, so it must stay empty.
     */
    public static final List<GameTagInfo> defaultTagList = new ArrayList<>();

    public GameInfoAndTagBean() {
        setViewType(VIEW_TYPE_CONTENT);
    }

    /**
     * True only for another bean whose game is equal, which means the same game id and version id.
     */
    @Override
    public boolean equals(Object o) {
        return null != game && o instanceof GameInfoAndTagBean && game.equals(((GameInfoAndTagBean) o).game);
    }

    /**
     * 获取游戏基本信息
     */
    public GameInfo getGame() {
        if (null == game) {
            game = new GameInfo();
        }
        return game;
    }

    public List<GameTagInfo> getGameTagList() {
        if (gameTagList == null) {
            gameTagList = defaultTagList;
        }
        return gameTagList;
    }

    public GamePublisherBean getPublisher() {
        if (publisher == null) {
            publisher = new GamePublisherBean();
        }
        return publisher;
    }

    /**
     * Joins tag names with " · ", so tags A and B give "A · B". With no tags it falls back to the
     * category name, or else stays empty. Built once, so tags set later are not shown.
     */
    public CharSequence getTag() {
        if (tagBuilder == null) {
            tagBuilder = new StringBuilder();
            List<GameTagInfo> tags = gameTagList;
            int size = tags == null ? 0 : tags.size();
            if (size == 0) {
                if (category != null && !TextUtils.isEmpty(category.name)) {
                    tagBuilder.append(category.name);
                }
            } else {
                for (int i = 0; i < size; i++) {
                    GameTagInfo tagInfo = gameTagList.get(i);
                    tagBuilder.append(tagInfo.name);
                    if (i < size - 1) {
                        tagBuilder.append(" · ");
                    }
                }
            }
        }
        return tagBuilder;
    }

    /**
     * Uses the game's subName, otherwise appTypeAlias; with a null game it caches and returns an
     * empty builder.
     */
    public CharSequence getType() {
        if (typeBuilder == null) {
            typeBuilder = new StringBuilder();
            if (game == null) {
                return typeBuilder;
            }
            if (!TextUtils.isEmpty(game.subName)) {
                typeBuilder.append(game.subName);
            } else if (!TextUtils.isEmpty(game.appTypeAlias)) {
                typeBuilder.append(game.appTypeAlias);
            }
        }
        return typeBuilder;
    }

    /**
     * 设置游戏详情实体
     * @param game 游戏详情实体
     */
    public void setGame(GameInfo game) {
        this.game = game;
    }

}
