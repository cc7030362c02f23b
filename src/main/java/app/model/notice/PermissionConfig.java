/*
 * Three flags read by fastjson from same-named keys: whether storage and camera access are needed,
 * plus isStorageAndroidR; missing keys read as false.
 */
package app.model.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class PermissionConfig {

    @JSONField(name = "needStorage")
    public boolean needStorage;

    @JSONField(name = "needCamera")
    public boolean needCamera;

    @JSONField(name = "isStorageAndroidR")
    public boolean isStorageAndroidR;

}
