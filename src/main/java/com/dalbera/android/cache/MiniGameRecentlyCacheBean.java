package com.dalbera.android.cache;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.game.mini.MiniGameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored by RecentMiniGameCache: the mini games played last, newest first.
 */
public class MiniGameRecentlyCacheBean {

    @JSONField(name = "recentGames")
    public List<MiniGameBean> mMiniGameRecentlyBeanList = new ArrayList<>();
}
