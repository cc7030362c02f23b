package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Which tabs the game's detail page shows, each with its count; a tab whose value is below 0
 * (or that the server leaves out) is not shown.
 */
public class GameDetailTabBean {

    @JSONField(name = "details")
    public int details = -1;

    @JSONField(name = "mod")
    public int mod = -1;

    @JSONField(name = "tool")
    public int tool = -1;

    @JSONField(name = "edition")
    public int edition = -1;

    @JSONField(name = "comment")
    public int comment = -1;

    @JSONField(name = "archive")
    public int archive = -1;

    @JSONField(name = "toca")
    public int toca = -1;
}
