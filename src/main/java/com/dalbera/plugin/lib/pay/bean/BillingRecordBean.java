package com.dalbera.plugin.lib.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One premium purchase of the user: the plan's name, the price paid and when.
 */
public class BillingRecordBean extends AdItem {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "time")
    public long time;
}
