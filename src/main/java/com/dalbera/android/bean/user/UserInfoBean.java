package com.dalbera.android.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * Public profile fields, readable from JSON and passable between components as a Parcelable.
 * The premium fields (vipFlag, subscriptionExpire) are only shown; the server sets them.
 */
public class UserInfoBean extends AdItem implements Parcelable {

    /**
     * "" rather than null when unknown, so callers may compare it without a null check.
     */
    @JSONField(name = "userId")
    public String userId = "";

    @JSONField(name = "email")
    public String email;

    @JSONField(name = "vipFlag")
    public boolean vipFlag;

    /**
     * End of the premium subscription, in milliseconds; 0 when none.
     */
    @JSONField(name = "subscriptionExpire")
    public long subscriptionExpire;

    /**
     * Linked social accounts; empty when not linked.
     */
    @JSONField(name = "google")
    public String google;

    @JSONField(name = "facebook")
    public String facebook;

    @JSONField(name = "twitter")
    public String twitter;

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
        dest.writeString(userId);
        dest.writeString(email);
        dest.writeInt(vipFlag ? 1 : 0);
        dest.writeLong(subscriptionExpire);
        dest.writeString(google);
        dest.writeString(facebook);
        dest.writeString(twitter);
    }

    public UserInfoBean(Parcel in) {
        headIcon = in.readString();
        nickName = in.readString();
        userId = in.readString();
        email = in.readString();
        vipFlag = in.readInt() != 0;
        subscriptionExpire = in.readLong();
        google = in.readString();
        facebook = in.readString();
        twitter = in.readString();
    }

}
