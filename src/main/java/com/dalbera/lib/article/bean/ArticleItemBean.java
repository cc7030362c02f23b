/*
 * Article entry parsed from JSON. Entries can be loaded in bulk from a bundled list file, and each
 * one offers a tag label prefixed with a hash mark and a time-and-author line that is built once
 * and cached.
 */
package com.dalbera.lib.article.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;

import app.crypto.DateUtils;
import app.crypto.PathUtils;
import app.bean.AdItem;

import java.util.List;

public class ArticleItemBean extends AdItem
{

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "intro")
    public String desc;

    @JSONField(name = "categoryName")
    public String tag;

    @JSONField(name = "categoryId")
    public String categoryId;

    @JSONField(name = "coverImage")
    public String cover;

    @JSONField(name = "releaseTime")
    public long time;

    @JSONField(name = "author")
    public String author;

    public StringBuilder timeInfo;

    /**
     * Reads article_list.json through PathUtils, using LibApplication.instance as the context, and
     * maps each element to this class.
     */
    public static List<ArticleItemBean> buildArticleList() {
        return PathUtils.readJsonList(LibApplication.instance, "article_list.json", ArticleItemBean.class);
    }

    /**
     * Prefixes the category name with "# ", so tag "News" gives "# News".
     */
    public String getTag() {
        return "# " + tag;
    }

    /**
     * Built on the first call and reused afterwards, so later changes to time or author are not
     * shown; for example, author "X" gives "<formatted time> · X".
     */
    public StringBuilder getTimeInfo() {
        if (timeInfo == null) {
            timeInfo = new StringBuilder();
            timeInfo.append(DateUtils.formatTime(time));
            timeInfo.append(" · ");
            timeInfo.append(author);
        }
        return timeInfo;
    }

}
