/*
 * Remote app configuration that fastjson maps from the keys named in each @JSONField: a search hot
 * word, an API host list, share and site links, social link configs and feature switches. Several
 * string fields have built-in defaults, and these stay when the JSON lacks the key. Two accessors
 * derive host lists from domainConfigList and fall back to three built-in hosts. hasArchive turns
 * the integer toca into a flag.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;
import app.core.lib.config.bean.SocialLink;
import app.util.UrlHelper;

import java.util.ArrayList;
import java.util.List;

public class BaseConfigBean extends AdItem {
    /**
     * App 内搜索热词
     */
    @JSONField(name = "app.search.hotword")
    public String hotWord = "";
    /**
     * 域名
     */
    @JSONField(name = "domainConfig")
    public List<String> domainConfigList;

    /**
     * Cache that getRealHttpList fills; serialize=false keeps fastjson from writing it out.
     */
    @JSONField(serialize = false)
    public List<String> realHttpList;
    /**
     * 分享 url
     */
    @JSONField(name = "shareUrl")
    public String shareUrl = "https://www.appsite.example/download.html";

    /**
     * 可用官网
     */
    @JSONField(name = "wap_domain")
    public String wap_domain;

    public static final String MSG_ENV_DEBUG = "debug_";
    public static final String MSG_ENV_RELEASE = "release_";

    /**
     * 消息通道环境
     */
    @JSONField(name = "msg_env")
    public String msg_env;

    /**
     * 控制 Facebook 的广告大开关
     */
    @JSONField(name = "facebook_ad_switch")
    public boolean facebookAdSwitch;

    @JSONField(name = "association_switch")
    public boolean association_switch;

    /**
     * discord 反馈链接地址
     */
    @JSONField(name = "discord_feedback_link")
    public String discord;

    /**
     * facebook 链接配置
     */
    @JSONField(name = "facebook")
    public SocialLink facebook;

    /**
     * twitter 链接配置
     */
    @JSONField(name = "twitter")
    public SocialLink twitter;

    /**
     * reddit 链接配置
     */
    @JSONField(name = "reddit")
    public SocialLink reddit;

    /**
     * whatsapp 链接配置
     */
    @JSONField(name = "whatsapp")
    public SocialLink whatsapp;

    @JSONField(name = "global_download_share_switch")
    public boolean global_download_share_switch;

    @JSONField(name = "google_ranking")
    public String googleRankingSwitch;

    /**
     * 公司网站
     */
    @JSONField(name = "website")
    public String website = "www.appsite.example";

    /**
     * 公司邮箱
     */
    @JSONField(name = "email")
    public String email = "support@appsite.example";

    /**
     * 邀请活动链接
     */
    @JSONField(name = "invite_activity_url")
    public String inviteActivityUrl;

    @JSONField(name = "toca")
    public int toca = 0;

    /**
     * 获取域名
     */
    public List<String> getChangeHttpList() {
        // Changes domainConfigList in place. A null or empty list gets the three built-in hosts,
        // and a non-empty list is returned untouched, so configured hosts fully replace the
        // defaults here.
        if (domainConfigList == null) {
            domainConfigList = new ArrayList<String>();
        }
        if (domainConfigList.isEmpty()) {
            domainConfigList.add("api.appsite.example");
            domainConfigList.add("api.appsite-backup.example");
            domainConfigList.add("api.appsite-mirror.example");
        }
        return domainConfigList;
    }

    /**
     * 获取真实域名
     */
    public List<String> getRealHttpList() {
        // Built once and then cached. On the first call, any built-in host missing from
        // domainConfigList is appended after the configured ones, and then each entry, in that
        // order, goes through UrlHelper.realUrl. For example, a config holding one host X yields
        // realUrl(X) followed by the three defaults. Later changes to domainConfigList are not
        // seen while realHttpList is non-null, and the defaults added here stay in
        // domainConfigList.
        if (realHttpList == null) {
            realHttpList = new ArrayList<String>();
            if (domainConfigList == null) {
                domainConfigList = new ArrayList<String>();
            }
            if (!domainConfigList.contains("api.appsite.example")) {
                domainConfigList.add("api.appsite.example");
            }
            if (!domainConfigList.contains("api.appsite-backup.example")) {
                domainConfigList.add("api.appsite-backup.example");
            }
            if (!domainConfigList.contains("api.appsite-mirror.example")) {
                domainConfigList.add("api.appsite-mirror.example");
            }
            for (String s : domainConfigList) {
                realHttpList.add(UrlHelper.realUrl(s));
            }
        }
        return realHttpList;
    }

    /**
     * 是否有归档
     */
    public boolean hasArchive() {
        // Only the value 1 counts; the default 0 and any other number give false.
        return toca == 1;
    }
}
