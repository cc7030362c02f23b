package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

/**
 * The detail of one game (game/info/get): the game with its tags, publisher and category, plus its
 * screenshots, the tabs of the detail page, the share links and the magic-translate entry.
 */
public class GameDetailBean extends GameInfoAndTagBean {

    @JSONField(name = "pictures")
    public List<GamePictureBean> pictures;

    @JSONField(name = "tabs")
    public GameDetailTabBean tabs;

    @JSONField(name = "shareUrl")
    public String shareUrl;

    @JSONField(name = "playmodsUrl")
    public String playmodsUrl;

    @JSONField(name = "magicTranslate")
    public AdBean magicTranslate;

    /**
     * Never null: without tabs from the server no tab is shown.
     */
    public GameDetailTabBean getTabs() {
        if (tabs == null) {
            tabs = new GameDetailTabBean();
        }
        return tabs;
    }
}
