package app.core.lib.settings.share;

/**
 * What to share: text, link and image, and the toast shown once the text was copied (none when
 * empty).
 */
public class ShareBean {
    public String content;
    public String url;
    public String imageUrl;
    public String copyTip;
}
