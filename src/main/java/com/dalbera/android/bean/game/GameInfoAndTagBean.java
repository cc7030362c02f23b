/*
 * Holds one game list entry parsed by fastjson: the game, its publisher, an optional category and
 * a tag list, plus two UI-only fields. getTag and getType build display strings from these parts
 * on their first call and cache them in StringBuilders. Later changes to tags, category or game
 * are therefore not shown until the builders are set back to null. Equality and hashing depend
 * only on game, so two entries for the same game match even if their tags or publishers differ.
 */
package com.dalbera.android.bean.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;
import com.dalbera.android.bean.game.tag.GameTagInfo;
import com.dalbera.lib.bean.game.GameInfo;

import app.bean.AdItem;
import app.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GameInfoAndTagBean extends AdItem implements Parcelable {

    /**
     * One list instance handed out by getGameTagList for every bean whose tag list is null, so it
     * is shared across all such beans.
     */
    public static final List<GameTagInfo> emptyTagList = new ArrayList<>();

    /**
     * View types read through the inherited setViewType; the no-arg constructor picks content.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_TITLE = 1;


    /**
     * 游戏类型的Builder，用于类型标签
     * */
    @JSONField(serialize = false)
    public StringBuilder typeBuilder;
    /**
     * 游戏标签的Builder，用于显示标签
     * */
    @JSONField(serialize = false)
    public StringBuilder tagBuilder;
    /**
     * 游戏信息
     */
    @JSONField(name = "game")
    public GameInfo game = new GameInfo();
    /**
     * 游戏发布者信息
     */
    @JSONField(name = "publisher")
    public GamePublisherBean publisher = new GamePublisherBean();
    @JSONField(name = "category")
    public GameCategoryNewItemBean category;
    @JSONField(name = "tagList")
    public List<GameTagInfo> gameTagList;
    /**
     * Excluded from JSON but written to the parcel.
     */
    @JSONField(serialize = false)
    public boolean mSingle = true;
    /**
     * Excluded from JSON and not parcelled, so it is -1 again after unparcelling.
     */
    @JSONField(serialize = false)
    public int index = -1;

    /**
     * Only this constructor sets the view type; the Parcel constructor leaves whatever default
     * AdItem gives.
     */
    public GameInfoAndTagBean() {
        setViewType(VIEW_TYPE_CONTENT);
    }

    @Override
    public boolean equals(Object obj) {
        // A bean with a null game equals nothing, not even itself, which matches hashCode
        // returning 0 for that case.
        return game != null && obj instanceof GameInfoAndTagBean && game.equals(((GameInfoAndTagBean) obj).game);
    }

    @Override
    public int hashCode() {
        return game == null ? 0 : game.hashCode();
    }

    public GameInfo getGame() {
        // The empty GameInfo is stored, so callers never get null and repeated calls return the
        // same object.
        if (game == null) {
            game = new GameInfo();
        }
        return game;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }

    public List<GameTagInfo> getGameTagList() {
        // Stores the shared empty list rather than a new one.
        if (gameTagList == null) {
            gameTagList = emptyTagList;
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
     * Joins tag names with " · ", for example tags "RPG" and "Offline" give "RPG · Offline". With
     * no tags it falls back to the category name, and with neither it caches an empty builder.
     */
    public CharSequence getTag() {
        if (null == tagBuilder) {
            tagBuilder = new StringBuilder();
            int tagSize = gameTagList == null ? 0 : gameTagList.size();
            if (0 == tagSize) {
                if (category != null && !TextUtils.isEmpty(category.name)) {
                    tagBuilder.append(category.name);
                }
            } else {
                for (int i = 0; i < tagSize; i++) {
                    GameTagInfo tag = gameTagList.get(i);
                    tagBuilder.append(tag.name);
                    // The separator goes only between names, never after the last one.
                    if (i < tagSize - 1) {
                        tagBuilder.append(" · ");
                    }
                }
            }
        }
        return tagBuilder;
    }

    /**
     * Prefers game.subName and falls back to appTypeAlias.
     */
    public CharSequence getType() {
        if (null == typeBuilder) {
            typeBuilder = new StringBuilder();
            // The empty builder is already cached here, so a game assigned later still yields an
            // empty type.
            if (null == game) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only game, publisher and mSingle cross the parcel. Category, tags, index and the cached
        // builders are lost. The write order must match the reads in the Parcel constructor.
        // GameInfo is not Parcelable; it crosses the parcel as JSON.
        dest.writeString(JsonParser.getInstance().toJson(this.game));
        dest.writeParcelable(this.publisher, flags);
        dest.writeByte(this.mSingle ? (byte) 1 : (byte) 0);
    }

    public GameInfoAndTagBean(Parcel in) {
        // Reads fields in the same order writeToParcel wrote them; category and gameTagList stay
        // null.
        this.game = JsonParser.getInstance().fromJson(in.readString(), GameInfo.class);
        this.publisher = in.readParcelable(GamePublisherBean.class.getClassLoader());
        this.mSingle = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild beans from a Parcel.
     */
    public static final Creator<GameInfoAndTagBean> CREATOR = new Creator<GameInfoAndTagBean>() {
        @Override
        public GameInfoAndTagBean createFromParcel(Parcel source) {
            return new GameInfoAndTagBean(source);
        }

        @Override
        public GameInfoAndTagBean[] newArray(int size) {
            return new GameInfoAndTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
