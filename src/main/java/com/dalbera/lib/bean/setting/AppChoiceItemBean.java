/*
 * One installed app's display data and selection state for a choice list.
 */
package com.dalbera.lib.bean.setting;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import app.bean.AdItem;

public class AppChoiceItemBean extends AdItem {
    public Drawable icon;
    public CharSequence name;
    public String packageName;
    public String versionName;
    public int versionCode;
    public PackageInfo packageInfo;
    public boolean isSelect;


    /**
     * Items with the same packageName get the same holder map key.
     */
    @Override
    public String getHolderMapKey() {
        return packageName;
    }
}
