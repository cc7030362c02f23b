package com.cc.hyperengine.server.pm;

import android.os.Parcel;
import android.os.Parcelable;

public class PkgUserState implements Parcelable {
    public boolean hidden = false;
    public boolean enabled = true;
    public boolean stopped = false;

    public PkgUserState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.stopped ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }

    public PkgUserState(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.stopped = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
    }

    public static final Creator<PkgUserState> CREATOR = new Creator<PkgUserState>() {
        @Override
        public PkgUserState createFromParcel(Parcel source) {
            return new PkgUserState(source);
        }

        @Override
        public PkgUserState[] newArray(int size) {
            return new PkgUserState[size];
        }
    };
}
