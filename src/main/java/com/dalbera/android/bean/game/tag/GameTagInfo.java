/*
 * Describes one game tag from JSON, and can also cross a Parcel or be turned into an AdBean. The
 * parcel carries id, name, icon, image and code in a fixed order that the Parcel constructor reads
 * back in the same order.
 */
package com.dalbera.android.bean.game.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

import app.bean.AdItem;

public class GameTagInfo extends AdItem implements Parcelable {

    public static final String CODE_CATEGORY = "category";

    @JSONField(name = "id")
    public int id = 0;
    @JSONField(name = "name")
    public String name = "";
    @JSONField(name = "icon")
    public String icon = "";
    @JSONField(name = "image")
    public String image = "";
    @JSONField(name = "code")
    public String code = "";

    /**
     * Sets only the name; id, icon, image and code keep their defaults.
     */
    public GameTagInfo(String name) {
        this.name = name;
    }


    /**
     * Wraps this tag as a tag-type AdBean that carries only the name and the id as text, for
     * example id 12 becomes objId "12".
     */
    public AdBean buildAdBean() {
        AdBean adBean = new AdBean();
        adBean.setTagType();
        adBean.name = name;
        adBean.objId = String.valueOf(id);
        return adBean;
    }

    /**
     * This write order must stay in step with the reads in the Parcel constructor, or the fields
     * will be shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.image);
        dest.writeString(this.code);
    }

    public GameTagInfo() {
    }

    public GameTagInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.image = in.readString();
        this.code = in.readString();
    }

    public static final Creator<GameTagInfo> CREATOR = new Creator<GameTagInfo>() {
        @Override
        public GameTagInfo createFromParcel(Parcel source) {
            return new GameTagInfo(source);
        }

        @Override
        public GameTagInfo[] newArray(int size) {
            return new GameTagInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
