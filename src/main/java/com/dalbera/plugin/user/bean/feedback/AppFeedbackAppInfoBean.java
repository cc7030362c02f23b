/*
 * Plain holder for one installed app's package name, label, PackageInfo, icon and a selection
 * flag, with no JSON annotations.
 */
package com.dalbera.plugin.user.bean.feedback;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import app.bean.AdItem;

public class AppFeedbackAppInfoBean extends AdItem {
    public String packageName;
    public String name;
    public PackageInfo packageInfo = null;
    public Drawable icon;
    public boolean select;
}
