package com.dalbera.android.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * Public profile fields, readable from JSON and passable between components as a Parcelable.
 */
public class UserInfoBean extends AdItem implements Parcelable {

    @JSONField(name = "headIcon")
    public String headIcon;

    @JSONField(name = "nickName")
    public String nickName;

    /**
     * Needed for JSON deserialization, alongside the Parcel constructor.
     */
    public UserInfoBean() {
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read the fields in this same order. Null strings are written
        // as null.
        dest.writeString(headIcon);
        dest.writeString(nickName);
    }

    public UserInfoBean(Parcel in) {
        headIcon = in.readString();
        nickName = in.readString();
    }

}
