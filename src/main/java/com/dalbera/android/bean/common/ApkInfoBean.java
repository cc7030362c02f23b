package com.dalbera.android.bean.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Locale;

import app.bean.AdItem;

/**
 * An installed app as the manager lists show it: package, name, version and the index letter its
 * name sorts under. The package info itself stays out of JSON.
 */
public class ApkInfoBean extends AdItem {

    @JSONField(serialize = false, deserialize = false)
    public PackageInfo packageInfo;

    @JSONField(name = "packageName")
    public String packageName;

    @JSONField(name = "appName")
    public String appName;

    @JSONField(name = "versionName")
    public String versionName;

    @JSONField(name = "versionCode")
    public long versionCode;

    /**
     * Upper-case first letter of the name; "#" for names that do not start with a letter.
     */
    @JSONField(name = "letter")
    public String letter = "#";

    public static ApkInfoBean build(PackageManager pm, PackageInfo info) {
        ApkInfoBean bean = new ApkInfoBean();
        bean.packageInfo = info;
        bean.packageName = info.packageName;
        bean.versionName = info.versionName;
        bean.versionCode = info.versionCode;
        CharSequence label = info.applicationInfo == null ? null : info.applicationInfo.loadLabel(pm);
        bean.appName = label == null ? info.packageName : label.toString();
        if (!TextUtils.isEmpty(bean.appName) && Character.isLetter(bean.appName.charAt(0))) {
            bean.letter = bean.appName.substring(0, 1).toUpperCase(Locale.ROOT);
        }
        return bean;
    }
}
