package com.dalbera.android.bean.user;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Login result: the signed-in user's profile plus the session token. userId and userToken default
 * to "" when absent from the JSON.
 */
public class UserLoginBean extends UserInfoBean {

    @JSONField(name = "userToken")
    public String userToken = "";

}
