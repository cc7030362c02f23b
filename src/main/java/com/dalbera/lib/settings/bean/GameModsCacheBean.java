package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored by ModsCache: the mod types last loaded.
 */
public class GameModsCacheBean {

    @JSONField(name = "modsTypeList")
    public List<String> modsTypeList = new ArrayList<>();
}
