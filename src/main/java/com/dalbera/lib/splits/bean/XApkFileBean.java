/*
 * Plain data holder for one package file: label, package name, version code and name, size text,
 * type, icon, file, a support flag and parse statistics.
 */
package com.dalbera.lib.splits.bean;

import android.graphics.drawable.Drawable;

import app.bean.AdItem;
import app.xapk.parse.ParseStats;

import java.io.File;

public class XApkFileBean extends AdItem {

    public String name;
    public String packageName;
    public int appVer;
    public String appVerName;
    public String totalSize;
    public String apkType;
    public Drawable iconDrawable;
    public File apkFile;

    public boolean isSupport;

    public ParseStats xApkBaseBean;
}
