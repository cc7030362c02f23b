package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One screenshot of a game: its address and size in pixels (0 when the server does not know it).
 */
public class GamePictureBean extends AdItem {

    @JSONField(name = "src")
    public String src;

    @JSONField(name = "width")
    public int width;

    @JSONField(name = "height")
    public int height;
}
