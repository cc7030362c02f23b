/*
 * Plain mutable holder for one row of a game's detail screen; it has no JSON annotations, so code
 * fills its fields directly. The VIEW_TYPE constants name the row kinds, and the fields cover all
 * of them, from update log and file size to pictures, tags and recommended games.
 */
package com.dalbera.android.bean.game.detail;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameTagInfo;

import app.bean.AdItem;

import java.util.List;

public class GameDetailItemBean extends AdItem {

    /**
     * Row kinds use the distinct values 0 to 12; two kinds sharing a number could not be told
     * apart by their view type.
     */
    public static final int VIEW_TYPE_ARTICLE = 0;

    public static final int VIEW_TYPE_ADAPTER = 1;

    public static final int VIEW_TYPE_MOD = 2;

    public static final int VIEW_TYPE_PICTURE = 3;

    public static final int VIEW_TYPE_TAGS = 4;

    public static final int VIEW_TYPE_DESC = 5;

    public static final int VIEW_TYPE_UPDATE = 6;

    public static final int VIEW_TYPE_DETAIL = 7;

    public static final int VIEW_TYPE_RECOMMEND = 8;

    public static final int VIEW_TYPE_DEVELOPER = 9;

    public static final int VIEW_TYPE_MAGIC_TRANSLATE = 10;

    public static final int VIEW_TYPE_ARTICLE_TITLE = 11;

    public static final int VIEW_TYPE_TOCA = 12;

    public boolean isApp;

    public int gameId;

    public long createTime;

    public String title;

    public String updateLog;

    public String adapterInfo;

    public String versionName;

    public long fileSize;

    public int publisherId;

    public String publisherName;

    public String googlePlayUrl;

    /**
     * A CharSequence rather than a String, so it can hold styled text such as spans.
     */
    public CharSequence description;

    public String editorRecommend;

    public boolean isOwner;

    public boolean network;

    public List<GamePictureBean> pictures;

    public List<GameInfoAndTagBean> recommendList;

    public List<GameTagInfo> gameTagList;

    public GameCategoryNewItemBean category;

    public AdBean magicTranslate;

    public String majorEditorRecommend;

}
