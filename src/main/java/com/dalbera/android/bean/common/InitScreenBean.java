package com.dalbera.android.bean.common;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The splash screen the server offers: an image, and the game that a tap on it opens.
 */
public class InitScreenBean {

    @JSONField(name = "imgUrl")
    public String imgUrl = "";

    /**
     * The game opened by a tap; 0 when the image links to none.
     */
    @JSONField(name = "appId")
    public int appId = 0;

    /**
     * 2 opens the game's page with its download started.
     */
    @JSONField(name = "autoDownload")
    public int autoDownload = 0;
}
