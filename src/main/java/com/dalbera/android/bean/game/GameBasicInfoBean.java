/*
 * Holds the fields fastjson fills from a game's basic-info JSON, one per key; each string starts
 * empty rather than null, so a key the reply leaves out reads as empty.
 */
package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The short description of one game (game/info/basic).
 */
public class GameBasicInfoBean {

    @JSONField(name = "id")
    public String id = "";

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "icon")
    public String icon = "";

    @JSONField(name = "subName")
    public String subName = "";

    @JSONField(name = "packageName")
    public String packageName = "";

    /**
     * Stays 0 when the reply carries no score.
     */
    @JSONField(name = "score")
    public float score = 0;

    @JSONField(name = "description")
    public String description = "";

    @JSONField(name = "versionName")
    public String versionName = "";
}
