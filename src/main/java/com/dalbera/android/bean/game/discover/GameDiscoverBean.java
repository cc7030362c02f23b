/*
 * Extends AdItem with two lists of AdBean that fastjson fills from the JSON keys btnList and
 * coverList.
 */
package com.dalbera.android.bean.game.discover;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

import app.bean.AdItem;

import java.util.List;

public class GameDiscoverBean extends AdItem {

    @JSONField(name = "btnList")
    public List<AdBean> btnList;

    @JSONField(name = "coverList")
    public List<AdBean> coverList;
}
