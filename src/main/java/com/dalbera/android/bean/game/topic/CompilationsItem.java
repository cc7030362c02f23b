/*
 * Holds one game compilation (a collection) as parsed from JSON. Equality and hashing use only id,
 * image URL and title, and the icon list getter never returns null.
 */
package com.dalbera.android.bean.game.topic;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompilationsItem extends AdItem {

    /**
     * One shared list that getGamePicList hands to every item that has no icon list, so callers
     * that add to the returned list change it for all such items.
     */
    public static final List<String> EMPTY_PICS = new ArrayList<>();

    @JSONField(name = "id")
    public String id;

    /**
     * Filled from either a "banner" or an "imageUrl" key, so both payload shapes land in the same
     * field.
     */
    @JSONField(alternateNames = {"banner", "imageUrl"}, name = "banner")
    public String imageUrl;

    @JSONField(alternateNames = {"title", "name"}, name = "title")
    public String title;

    @JSONField(name = "collectCount")
    public int likeCount = 0;

    @JSONField(name = "appCount")
    public int totalCount = 0;

    @JSONField(name = "description")
    public String desc;

    @JSONField(name = "iconList")
    public List<String> gamePicList;

    /**
     * Two items are equal when id, imageUrl and title all match (nulls compare equal to nulls);
     * counts, description and icons are ignored, and hashCode hashes the same three fields so the
     * two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || CompilationsItem.class != obj.getClass())
            return false;
        CompilationsItem that = (CompilationsItem) obj;
        return (Objects.equals(this.id, that.id) && Objects.equals(this.imageUrl, that.imageUrl) && Objects.equals(this.title, that.title));
    }

    /**
     * Replaces a null list with EMPTY_PICS on first call and keeps it, so later calls return the
     * same shared instance.
     */
    public List<String> getGamePicList() {
        if (gamePicList == null) {
            gamePicList = EMPTY_PICS;
        }
        return gamePicList;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, imageUrl, title);
    }
}
