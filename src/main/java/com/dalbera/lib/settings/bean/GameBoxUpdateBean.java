/*
 * Holds self-update data for the app as parsed by fastjson, and converts it into a
 * DownloadFileBean for the download layer. The conversion copies the id, package and version
 * fields. It takes the URL from UrlHelper rather than from the bean, points the icon at the
 * launcher resource, and seeds progress from any file already at the computed save path.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.network.download.DownloadFileBean;
import net.playmods.R;

import app.bean.AdItem;
import app.crypto.ApkPathHelper;
import core.common.lib.utils.TextHelper;
import app.util.UrlHelper;

import java.io.File;

public class GameBoxUpdateBean extends AdItem {
    /**
     * 文件大小
     */
    @JSONField(name = "fileSize")
    public long fileSize = 0;
    /**
     * id
     */
    @JSONField(name = "id")
    public int id = 0;
    /**
     * 名字
     */
    @JSONField(name = "name")
    public String name = "";
    /**
     * 包名
     */
    @JSONField(name = "packageName")
    public String packageName = "";

    /**
     * 更新日志
     */
    @JSONField(name = "updateLog")
    public String updateLog = "";

    /**
     * 更新版本号
     */
    @JSONField(name = "versionCode")
    public int versionCode = 0;

    /**
     * 更新版本名称
     */
    @JSONField(name = "versionName")
    public String versionName = "";

    /**
     * 是否强制更新
     */
    @JSONField(name = "forceUpdate")
    public int forceUpdate = 0;


    public String getVersionName() {
        return TextHelper.format(this.versionName);
    }

    /**
     * app自更新bean转成数据下载bean
     */
    public static DownloadFileBean buildDownloadFileBeanByAppUpdateBean(GameBoxUpdateBean appUpdateBean) {
        DownloadFileBean downloadFileBean = new DownloadFileBean();
        // The id is stored twice: as a string here and as an int in ext.gameId. A null argument
        // throws NullPointerException on this first read. forceUpdate and updateLog are not
        // carried over.
        downloadFileBean.gameId = String.valueOf(appUpdateBean.id);
        downloadFileBean.url = UrlHelper.getDownloadUrl();
        // Builds an android.resource URI from the launcher mipmap's integer id under the fixed
        // package net.playmods.
        downloadFileBean.iconUrl = "android.resource://net.playmods/" + R.mipmap.ic_launcher;
        downloadFileBean.pkgName = appUpdateBean.packageName;
        downloadFileBean.apkName = appUpdateBean.name;
        downloadFileBean.versionCode = appUpdateBean.versionCode;
        downloadFileBean.versionName = appUpdateBean.getVersionName();
        // Uses the formatted name from getVersionName, so the path depends on TextHelper.format's
        // output. It must run after pkgName and versionName are set.
        downloadFileBean.savePath = ApkPathHelper.getInstance().getSavePath(
                downloadFileBean.pkgName, downloadFileBean.versionName
        );
        // File.length returns 0 when nothing is saved yet, so bytes already on disk count as
        // current progress.
        downloadFileBean.currentBytes = new File(downloadFileBean.savePath).length();
        downloadFileBean.setTotalBytes(appUpdateBean.fileSize);
        downloadFileBean.ext.gameId = appUpdateBean.id;
        return downloadFileBean;
    }
}
