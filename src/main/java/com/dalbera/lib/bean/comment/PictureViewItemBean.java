/*
 * Picture-viewer entry holding an image url, its index and an orientation flag; it can be created
 * empty or read back from a Parcel.
 */
package com.dalbera.lib.bean.comment;

import android.os.Parcel;

import app.bean.AdItem;

public class PictureViewItemBean extends AdItem
{

    public String icon = "";

    public int position = 0;

    public boolean vertical = true;

    public PictureViewItemBean() {
        super();
    }

    /**
     * Reads in the order icon, position, vertical; whatever writes the Parcel must use the same
     * order.
     */
    public PictureViewItemBean(Parcel in) {
        icon = in.readString();
        position = in.readInt();
        vertical = in.readByte() != 0;
    }

}
