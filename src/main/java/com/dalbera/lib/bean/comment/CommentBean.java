/*
 * Game comment parsed from JSON. It adds display-only state that JSON never reads or writes in
 * either direction. getViewType chooses one of eight adapter view types from the images, the
 * official reply and the translation flag. Picture items and a fallback device name are created
 * lazily and stored back into fields.
 */
package com.dalbera.lib.bean.comment;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends PraiseBean
{

    /**
     * In view-type codes, the tens digit picks the layout (normal, image, official, official with
     * image) and a units digit of 1 marks the translated variant.
     */
    public static final int TYPE_NORMAL = 10;

    public static final int TYPE_NORMAL_TRANSLATE = 11;

    public static final int TYPE_IMAGE = 20;

    public static final int TYPE_IMAGE_TRANSLATE = 21;

    public static final int TYPE_OFFICIAL = 30;

    public static final int TYPE_OFFICIAL_TRANSLATE = 31;

    public static final int TYPE_OFFICIAL_IMG = 40;

    public static final int TYPE_OFFICIAL_IMG_TRANSLATE = 41;

    /**
     * Server values for topStatus and commentType; they are longs compared against int fields. Of
     * these, only COMMENT_TYPE_OFFICIAL is tested in this class.
     */
    public static final long TOP_STATUS_COMMON = 1;

    public static final long TOP_STATUS_STICK = 999;

    public static final long COMMENT_TYPE_COMMON = 1;

    public static final long COMMENT_TYPE_OFFICIAL = 2;

    /**
     * 游戏评论内容
     */
    @JSONField(name = "content")
    public String content = "";

    /**
     * 当前内容的语言
     */
    @JSONField(name = "language")
    public String contentLang = "";

    /**
     * 创建时间
     */
    @JSONField(name = "createTime")
    public long createTime = 0;

    /**
     * 游戏ID
     */
    @JSONField(name = "gameId")
    public int gameId = 0;

    /**
     * 回复数量
     */
    @JSONField(name = "replyCount")
    public int replyCount = 0;

    /**
     * 机型
     */
    @JSONField(name = "modelName")
    public String modelName = "";

    /**
     * 评论者的版本
     */
    @JSONField(name = "versionName")
    public String versionName = "";

    /**
     * 图片列表
     */
    @JSONField(name = "imgs")
    public List<String> imgs = new ArrayList<>();

    /**
     * 是否是置顶评论
     */
    @JSONField(name = "topStatus")
    public int topStatus = 0;

    /**
     * 评论类型
     */
    @JSONField(name = "commentType")
    public int commentType = 0;

    /**
     * 官方评论内容
     */
    @JSONField(name = "officialContent")
    public String officialContent = "";

    /**
     * 官方评论时间
     */
    @JSONField(name = "officialTime")
    public long officialTime = 0;

    /**
     * 官方评论图片列表
     */
    @JSONField(name = "officialImgs")
    public List<String> officialImgs = new ArrayList<>();

    /**
     * Cache for getPictureViewItemBeanList; it stays null until the first call.
     */
    @JSONField(deserialize = false, serialize = false)
    public List<PictureViewItemBean> pictureViewItems = null;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mShowSequence = null;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mContentSequence = null;

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mTranslateSequence = null;

    @JSONField(deserialize = false, serialize = false)
    public boolean mSelect = false;

    /**
     * When set, getViewType returns the translated variant (units digit 1) of whichever layout
     * applies.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean needTranslate = false;

    @JSONField(deserialize = false, serialize = false)
    public boolean showTranslate = false;

    @JSONField(deserialize = false, serialize = false)
    public boolean translating = false;

    @JSONField(deserialize = false, serialize = false)
    public String translateContent = "";

    /**
     * When modelName is empty, stores the localized unknown label back into the field, so the
     * fallback persists after the first call.
     */
    public String getModelName() {
        if (TextUtils.isEmpty(modelName)) {
            modelName = LibApplication.instance.getResources().getString(R.string.playmods_text_unknown);
        }
        return modelName;
    }

    /**
     * Images are checked first, and only imgs counts, not officialImgs. With images, an official
     * commentType or any officialContent gives 40, or 41 when needTranslate is set, and otherwise
     * 20 or 21. Without images, official gives 30 or 31, and everything else gives 10 or 11.
     */
    @Override
    public int getViewType() {
        if (null != imgs && !imgs.isEmpty()) {
            if (COMMENT_TYPE_OFFICIAL == commentType || !TextUtils.isEmpty(officialContent)) {
                if (needTranslate) {
                    return TYPE_OFFICIAL_IMG_TRANSLATE;
                }
                return TYPE_OFFICIAL_IMG;
            }
            if (needTranslate) {
                return TYPE_IMAGE_TRANSLATE;
            }
            return TYPE_IMAGE;
        }
        if (COMMENT_TYPE_OFFICIAL == commentType || !TextUtils.isEmpty(officialContent)) {
            if (needTranslate) {
                return TYPE_OFFICIAL_TRANSLATE;
            }
            return TYPE_OFFICIAL;
        }
        if (needTranslate) {
            return TYPE_NORMAL_TRANSLATE;
        }
        return TYPE_NORMAL;
    }

    /**
     * Built once from imgs, with each url wrapped in its own item at default position 0, and then
     * cached, so later changes to imgs are ignored. If imgs is null, the loop throws inside the
     * try, the stack trace is printed and an empty list is cached.
     */
    public List<PictureViewItemBean> getPictureViewItemBeanList() {
        if (pictureViewItems != null) {
            return pictureViewItems;
        }
        pictureViewItems = new ArrayList<>();
        try {
            for (String icon : imgs) {
                PictureViewItemBean pictureViewItemBean = new PictureViewItemBean();
                pictureViewItemBean.icon = icon;
                pictureViewItems.add(pictureViewItemBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pictureViewItems;
    }

    /**
     * Turns a null or empty versionName into "" so callers always get a non-null string.
     */
    public String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        return versionName;
    }

    /**
     * Unlike getViewType, this checks only commentType and ignores officialContent.
     */
    public boolean isOfficial() {
        return COMMENT_TYPE_OFFICIAL == commentType;
    }

}
