/*
 * Holds one face (avatar) entry from JSON, with a local key and a name, and loads its large and
 * small drawables from FaceManager on first use.
 */
package com.dalbera.android.bean.settings;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;

import app.core.client.settings.face.FaceManager;
import app.bean.AdItem;

import java.io.Serializable;

public class FaceItemBean extends AdItem implements Serializable {

    @JSONField(name = "local")
    public String local;

    @JSONField(name = "name")
    public String name;

    /**
     * Marked transient and excluded from JSON, so after deserialization these are null and the
     * getters rebuild them.
     */
    @JSONField(serialize = false)
    public transient Drawable faceDrawable;


    @JSONField(serialize = false)
    public transient Drawable faceDrawableSmall;

    /**
     * Asks FaceManager for the drawable only while the cached field is null; if FaceManager
     * returns null, the next call asks again.
     */
    public Drawable getFaceDrawable() {
        if (faceDrawable == null) {
            faceDrawable = FaceManager.getInstance().getFaceDrawable(local);
        }
        return faceDrawable;
    }

    public Drawable getFaceDrawableSmall() {
        if (faceDrawableSmall == null) {
            faceDrawableSmall = FaceManager.getInstance().getSmallFaceDrawable(local);
        }
        return faceDrawableSmall;
    }
}
