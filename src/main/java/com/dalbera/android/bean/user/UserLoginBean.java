package com.dalbera.android.bean.user;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * Login result. Both fields default to "" when absent from the JSON.
 */
public class UserLoginBean extends AdItem {

    @JSONField(name = "userId")
    public String userId = "";

    @JSONField(name = "userToken")
    public String userToken = "";

}
