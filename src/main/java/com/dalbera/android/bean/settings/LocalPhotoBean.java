/*
 * Holds one entry in a local photo picker: its checked state, URI string and absolute path; the
 * type constants tell a camera slot (0) apart from an image (1).
 */
package com.dalbera.android.bean.settings;

import app.crypto.PathUtils;
import app.bean.AdItem;

public class LocalPhotoBean extends AdItem {

    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_IMAGE = 1;

    /**
     * 是否被选中
     */
    public boolean checked;

    /**
     * 图片的uri
     */
    public String uriStr = "";

    /**
     * 绝对路径
     */
    public String filePath = "";

    /**
     * A String argument is compared with uriStr through PathUtils.isEqual; any other argument
     * falls back to AdItem's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof String) {
            return PathUtils.isEqual(uriStr, obj.toString());
        }
        return super.equals(obj);
    }
}
