/*
 * Server configuration read from JSON: search hot word, contact details, share link, social
 * accounts, an archive flag and the list of API domains. The two domain getters fill in three
 * fixed default domains in different ways. Both change domainConfigList in place, and the
 * converted URL list is cached in realHttpList, which is left out of serialization.
 */
package com.dalbera.android.bean.settings;

import com.alibaba.fastjson.annotation.JSONField;

import common.core.app.bean.social.SocialBean;
import app.bean.AdItem;
import app.util.UrlHelper;

import java.util.ArrayList;
import java.util.List;

public class BaseConfigBean extends AdItem {

    /**
     * Cache for getRealHttpList; null until that method first runs.
     */
    @JSONField(serialize = false)
    public List<String> realHttpList;

    @JSONField(name = "domainConfig")
    public List<String> domainConfigList;

    @JSONField(name = "app.search.hotword")
    public String hotWord = "";

    @JSONField(name = "website")
    public String website = "www.service-one.example";

    @JSONField(name = "email")
    public String email = "contact@service-one.example";

    @JSONField(name = "toca")
    public int toca = 0;

    @JSONField(name = "shareUrl")
    public String shareUrl = "https://www.service-one.example/download.html";
    @JSONField(name = "facebook")
    public SocialBean facebook;
    @JSONField(name = "twitter")
    public SocialBean twitter;

    /**
     * Adds the defaults only when the list is empty; a non-empty server list is returned
     * unchanged. The bean's own list is returned, so a caller that edits it changes the bean.
     */
    public List<String> getChangeHttpList() {
        if (domainConfigList == null) {
            domainConfigList = new ArrayList<String>();
        }
        if (domainConfigList.isEmpty()) {
            domainConfigList.add("api.service-one.example");
            domainConfigList.add("api.service-two.example");
            domainConfigList.add("api.service-three.example");
        }
        return domainConfigList;
    }

    /**
     * Built once and cached, so later changes to domainConfigList are not reflected. First, any
     * default domain missing from domainConfigList is appended to it. Then every entry, including
     * server duplicates, is converted through UrlHelper.toRealUrl.
     */
    public List<String> getRealHttpList() {
        // The cache check happens before any default is added, so only the first call changes
        // domainConfigList.
        if (realHttpList == null) {
            realHttpList = new ArrayList<String>();
            if (domainConfigList == null) {
                domainConfigList = new ArrayList<String>();
            }
            if (!domainConfigList.contains("api.service-one.example")) {
                domainConfigList.add("api.service-one.example");
            }
            if (!domainConfigList.contains("api.service-two.example")) {
                domainConfigList.add("api.service-two.example");
            }
            if (!domainConfigList.contains("api.service-three.example")) {
                domainConfigList.add("api.service-three.example");
            }
            // For example, a server list holding only the second default becomes second, first,
            // third, and each entry is then converted.
            for (String domain : domainConfigList) {
                realHttpList.add(
                        UrlHelper.toRealUrl(domain)
                );
            }

        }
        return realHttpList;
    }

    /**
     * Only the value 1 counts; the default 0 and any other value return false.
     */
    public boolean hasArchive() {
        return toca == 1;
    }

}
