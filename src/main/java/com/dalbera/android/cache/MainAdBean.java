package com.dalbera.android.cache;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashSet;
import java.util.Set;

/**
 * Stored by MainAdCache: ids of the home-page popup ads already shown once.
 */
public class MainAdBean {

    @JSONField(name = "shownAdIds")
    public Set<String> mStrings = new HashSet<>();
}
