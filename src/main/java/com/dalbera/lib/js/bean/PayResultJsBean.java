/*
 * Payment outcome sent by the page; isPaySuc treats only status 1 as success.
 */
package com.dalbera.lib.js.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class PayResultJsBean extends AdItem {

    @JSONField(name = "status")
    public int status;

    public boolean isPaySuc() {
        return 1 == this.status;
    }
}
