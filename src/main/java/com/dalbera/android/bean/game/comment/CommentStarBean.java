/*
 * Five integer counts read from the JSON keys star1 to star5; each stays 0 unless the JSON
 * supplies a value.
 */
package com.dalbera.android.bean.game.comment;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class CommentStarBean extends AdItem {

    @JSONField(name = "star1")
    public int star1 = 0;

    @JSONField(name = "star2")
    public int star2 = 0;

    @JSONField(name = "star3")
    public int star3 = 0;

    @JSONField(name = "star4")
    public int star4 = 0;

    @JSONField(name = "star5")
    public int star5 = 0;

}
