/*
 * A JSON and Parcelable holder for a game publisher's name, written to and read from the parcel as
 * a single string.
 */
package com.dalbera.android.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class GamePublisherBean extends AdItem implements Parcelable {

    @JSONField(name = "name")
    public String name = "";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public GamePublisherBean() {
    }

    /**
     * Must read exactly what writeToParcel wrote, one string.
     */
    public GamePublisherBean(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<GamePublisherBean> CREATOR = new Creator<GamePublisherBean>() {
        @Override
        public GamePublisherBean createFromParcel(Parcel source) {
            return new GamePublisherBean(source);
        }

        @Override
        public GamePublisherBean[] newArray(int size) {
            return new GamePublisherBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
