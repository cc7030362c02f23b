/*
 * Cached app settings mapped to JSON by fastjson, where each field's @JSONField name is the key
 * written and read. Fields start at their declared defaults, so a key missing from stored JSON
 * keeps that default; several switches start as true and tokenLog starts at -1.
 */
package com.dalbera.lib.bean.setting;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

public class SettingConfigBean extends BaseCacheBean {

    public static final int THEME_MODE_NORMAL = 0;
    public static final int THEME_MODE_DARK = 1;
    public static final int THEME_MODE_SYSTEM = 2;

    @JSONField(name = "lang")
    public String lang = "";
    @JSONField(name = "androidId")
    public String androidId = "";
    @JSONField(name = "pushToken")
    public String pushToken;
    /**
     * The JSON key is host, so JSON that holds a base_url key would not set this field.
     */
    @JSONField(name = "host")
    public String base_url = "http://api.modhub.example/app/";
    @JSONField(name = "check_url")
    public String check_url = "https://www.google.com/";
    @JSONField(name = "proxyEnable")
    public boolean proxyEnable;
    @JSONField(name = "logEnable")
    public boolean logEnable;
    @JSONField(name = "checkGP")
    public boolean checkGP;
    @JSONField(name = "hasGP")
    public boolean hasGP;
    @JSONField(name = "website_notice")
    public boolean website_notice;
    @JSONField(name = "tokenLog")
    public int tokenLog = -1;

    /**
     * Expected to hold one of the three THEME_MODE constants above, 0 to 2.
     */
    @JSONField(name = "themeMode")
    public int themeMode = THEME_MODE_NORMAL;

    @JSONField(name = "downByWifi")
    public boolean downByWifi = true;

    @JSONField(name = "delAfterInstall")
    public boolean delAfterInstall = true;

    @JSONField(name = "appUpdateNotice")
    public boolean appUpdateNotice = true;

    @JSONField(name = "app_update_version")
    public int app_update_version = 0;

    @JSONField(name = "hasRequestModsTip")
    public boolean hasRequestModsTip = false;
}
