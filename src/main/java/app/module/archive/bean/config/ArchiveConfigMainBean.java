package app.module.archive.bean.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.game.GameInfo;

/**
 * Set-up of the in-game tool's main page, as the server sends it: the game's header (icon, intro
 * video and its cover, the game itself), the share texts and whether the download button and the
 * floating tools are offered.
 */
public class ArchiveConfigMainBean {

    @JSONField(name = "gameIcon")
    public String gameIcon = "";

    @JSONField(name = "videoCover")
    public String videoCover = "";

    @JSONField(name = "videoUrl")
    public String videoUrl = "";

    /**
     * The game the tool belongs to; null when the server names none.
     */
    @JSONField(name = "gameInfo")
    public GameInfo gameInfo;

    /**
     * 1 hides the game's download button.
     */
    @JSONField(name = "downBtnHidden")
    public int downBtnHidden = 0;

    /**
     * 1 offers the floating tools over the game.
     */
    @JSONField(name = "toolOpen")
    public int toolOpen = 0;

    @JSONField(name = "shareTitle")
    public String shareTitle = "";

    @JSONField(name = "shareLink")
    public String shareLink = "";

    @JSONField(name = "shareContent")
    public String shareContent = "";

    public boolean isDownBtnHidden() {
        return downBtnHidden == 1;
    }

    public boolean isToolOpen() {
        return toolOpen == 1;
    }
}
