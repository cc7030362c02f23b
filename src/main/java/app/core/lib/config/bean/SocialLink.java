package app.core.lib.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One social network link of the base config (facebook, twitter, reddit, whatsapp).
 */
public class SocialLink {

    /**
     * Stands for a link the config does not have.
     */
    public static final SocialLink EMPTY = new SocialLink();

    @JSONField(name = "url")
    public String url;

    @JSONField(serialize = false)
    public boolean isEmpty() {
        return url == null || url.isEmpty();
    }
}
