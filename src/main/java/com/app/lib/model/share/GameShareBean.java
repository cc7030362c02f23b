package com.app.lib.model.share;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.config.callback.ActionCallback;
import app.config.manager.ConfigManager;

/**
 * What a share sends: a title and text, the link, and an image. From the server (game/info/share)
 * the image is an address; once loaded for sharing, {@link #imagePath} is the local file. A share
 * made after a download also carries the download's game and file.
 */
public class GameShareBean {

    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "icon")
    public String icon;

    /**
     * The image to share: its address as the server sends it, then the local file it was saved to.
     */
    @JSONField(name = "imageUrl")
    public String imagePath;

    /**
     * The share follows a download (the dialog offered after it).
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean fromDownload;

    @JSONField(serialize = false, deserialize = false)
    public int shareType;

    @JSONField(serialize = false, deserialize = false)
    public String apkName;

    /**
     * Runs when the user picks "share as image" in the share sheet; null hides that entry.
     */
    @JSONField(serialize = false, deserialize = false)
    public ActionCallback imageCallback;

    /**
     * A share of one game: its name and icon, and the link to its page.
     */
    public static GameShareBean create(GameInfo game, String shareUrl, ActionCallback imageCallback) {
        GameShareBean bean = new GameShareBean();
        bean.gameId = String.valueOf(game.id);
        bean.title = game.getName();
        bean.name = game.name;
        bean.content = game.name;
        bean.url = shareUrl;
        VersionInfo versionInfo = game.getVersionInfo();
        bean.icon = versionInfo != null ? versionInfo.icon : null;
        bean.imageCallback = imageCallback;
        return bean;
    }

    /**
     * A share of the app itself: its download link from the app's configuration.
     */
    public static GameShareBean build() {
        GameShareBean bean = new GameShareBean();
        bean.url = ConfigManager.getInstance().getShareUrl();
        return bean;
    }
}
