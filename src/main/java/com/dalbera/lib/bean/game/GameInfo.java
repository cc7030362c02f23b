/*
 * Game or app record parsed from JSON, with listing text, scores, type codes and a nested
 * VersionInfo. Identity combines the game id with the version id, so two records for the same game
 * at different versions are not equal. Several getters compute a fallback and store it back into a
 * field (showName, scoreStr, shareDocument, subName, versionInfo), so the value from the first
 * call sticks even if source fields change later.
 */
package com.dalbera.lib.bean.game;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.comment.PraiseBean;

import app.drawable.StarDrawable;

import java.util.Locale;

public class GameInfo extends PraiseBean
{

    /**
     * 官方
     */
    public static final int TYPE_OFFICIAL = 1;

    /**
     * 软件类型
     */
    public static final int TYPE_SOFT = 2;

    /**
     * MOD
     */
    public static final int TYPE_MOD = 3;

    /**
     * 第三方BT
     */
    public static final int TYPE_BT = 4;

    /**
     * MOD修改器
     */
    public static final int TYPE_MOD_MENU = 5;

    /**
     * 分类标签
     */
    @JSONField(name = "appType")
    public int appType = 0;

    /**
     * 分类标签
     */
    @JSONField(name = "appTypeAlias")
    public String appTypeAlias = "";

    /**
     * banner
     */
    @JSONField(name = "banner")
    public String banner = "";

    /**
     * 评论数量
     */
    @JSONField(name = "commentCount")
    public int commentCount = 0;

    /**
     * 封面
     */
    @JSONField(name = "coverImage")
    public String coverImage = "";

    /**
     * 简介
     */
    @JSONField(name = "description")
    public String description = "";

    /**
     * 推荐描述
     */
    @JSONField(name = "editorRecommend")
    public String editorRecommend = "";

    /**
     * 是否关注
     */
    @JSONField(name = "follow")
    public boolean follow = false;

    /**
     * GooglePlay地址
     */
    @JSONField(name = "googlePlayUrl")
    public String googlePlayUrl = "";

    /**
     * 安装器包名
     */
    @JSONField(name = "installerPackageName")
    public String installerPackageName = "";

    /**
     * 推荐描述
     */
    @JSONField(name = "majorEditorRecommend")
    public String majorEditorRecommend = "";

    /**
     * 名称
     */
    @JSONField(name = "name")
    public String name = "";

    /**
     * 包名
     */
    @JSONField(name = "packageName")
    public String packageName = "";

    /**
     * 开发商ID
     */
    @JSONField(name = "publisherId")
    public int publisherId = 0;

    /**
     * 真包名
     */
    @JSONField(name = "realPackageName")
    public String realPackageName = "";

    /**
     * 评分
     */
    @JSONField(name = "score")
    public float score = 0.0f;

    /**
     * 未修改的评分
     */
    @JSONField(name = "fixedScore")
    public float fixedScore = 0.0f;

    /**
     * 是否支持分享
     */
    @JSONField(name = "shareFlag")
    public boolean shareFlag = false;

    /**
     * 副名称
     */
    @JSONField(name = "subName")
    public String subName = "";

    /**
     * 代理方
     */
    @JSONField(name = "cooperateType")
    public int cooperateType;

    /**
     * 游戏类型
     */
    @JSONField(name = "type")
    public int type = TYPE_OFFICIAL;

    /**
     * 视频信息
     */
    @JSONField(name = "video")
    public String video = "";

    /**
     * 版本信息
     */
    @JSONField(name = "versionInfo")
    public VersionInfo versionInfo = new VersionInfo();

    /**
     * 搜索分享文案
     */
    @JSONField(name = "shareDocument")
    public String shareDocument = "";

    /**
     * Cache for getScore, filled on the first call.
     */
    @JSONField(serialize = false)
    public String scoreStr;

    /**
     * Cache for getName; an empty string means it has not been built yet.
     */
    @JSONField(serialize = false)
    public String showName = "";

    @JSONField(serialize = false)
    public DownloadFileBean mDownloadFileBean;

    /**
     * The score as drawn after the game's text (GameInfoLayout), made on first use.
     */
    @JSONField(serialize = false, deserialize = false)
    public StarDrawable mStarDrawable;

    /**
     * Equal only to another GameInfo with the same id whose VersionInfo has the same version id;
     * returns false whenever this object's versionInfo is null. hashCode uses id alone, which
     * stays consistent because equal objects share an id.
     */
    @Override
    public boolean equals(Object o) {
        if (versionInfo == null) {
            return false;
        }
        boolean equals = false;
        if (o instanceof GameInfo) {
            equals = (id == ((GameInfo)o).id) && versionInfo.equals(((GameInfo)o).versionInfo);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Gives "name(subName)" when subName is set, so "Chess" and "Lite" give "Chess(Lite)";
     * otherwise it gives the bare name. It reads the subName field directly, so the appTypeAlias
     * fallback appears here only if getSubName ran first, and the result is cached in showName.
     */
    public String getName() {
        if ("".equals(showName)) {
            if (TextUtils.isEmpty(subName)) {
                showName = name;
            } else {
                showName = String.format("%s(%s)", name, subName);
            }
        }
        return showName;
    }

    /**
     * Falls back to packageName when realPackageName is null or empty.
     */
    public String getRealPackageName() {
        if (TextUtils.isEmpty(realPackageName)) {
            return packageName;
        }
        return realPackageName;
    }

    /**
     * Formats with one decimal and a trailing space in the English locale, so the separator is
     * always a dot; for example, 3.86f gives "3.9 ".
     */
    public String getScore() {
        if (TextUtils.isEmpty(scoreStr)) {
            scoreStr = String.format(Locale.ENGLISH, "%.1f ", score);
        }
        return scoreStr;
    }

    /**
     * An empty share text becomes the display name followed by the trimmed version name, and it is
     * stored back so it is built only once.
     */
    public String getShareDocument() {
        if (TextUtils.isEmpty(shareDocument)) {
            shareDocument = getName() + getVersionInfo().getVersionName();
        }
        return shareDocument;
    }

    /**
     * Copies appTypeAlias into subName when subName is empty, which changes what getName builds if
     * it runs afterwards.
     */
    public String getSubName() {
        if (TextUtils.isEmpty(subName)) {
            subName = appTypeAlias;
        }
        return subName;
    }

    /**
     * Replaces a null versionInfo, such as one from a JSON null, with an empty instance so that
     * chained calls do not hit null.
     */
    public VersionInfo getVersionInfo() {
        if (versionInfo == null) {
            versionInfo = new VersionInfo();
        }
        return versionInfo;
    }

    public boolean isApp() {
        return TYPE_SOFT == type;
    }

    /**
     * Static, so it can test raw type codes; 3 (MOD) and 5 (MOD menu) return true.
     */
    public static boolean isModOrModMenu(int type) {
        return TYPE_MOD == type || TYPE_MOD_MENU == type;
    }

}
