/*
 * Holds the server's update description for this app and turns it into a DownloadFileBean for the
 * downloader. The download URL comes from ApiUrls, not from the bean. The save path comes from the
 * package name and the formatted version name.
 */
package com.dalbera.android.bean.settings;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.network.download.DownloadFileBean;

import app.bean.AdItem;
import app.library.core.network.api.ApiUrls;
import app.crypto.ApkPathHelper;
import app.library.core.utils.VersionNameHelper;

import java.io.File;

public class GameBoxUpdateBean extends AdItem {

    @JSONField(name = "id")
    public int id = 0;

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "packageName")
    public String packageName = "";

    @JSONField(name = "updateLog")
    public String updateLog = "";

    @JSONField(name = "versionCode")
    public int versionCode = 0;

    @JSONField(name = "versionName")
    public String versionName = "";

    @JSONField(name = "fileSize")
    public long fileSize = 0;

    /**
     * Kept as the raw int from JSON; nothing in this class reads it.
     */
    @JSONField(name = "forceUpdate")
    public int forceUpdate = 0;

    /**
     * Returns the formatted version, which is also the form used to build the save path.
     */
    public String getVersionName() {
        return VersionNameHelper.getInstance().formatVersionName(versionName);
    }

    /**
     * Copies the identifying fields, then fills currentBytes from the file already at the save
     * path. File.length() gives 0 when that file does not exist.
     */
    public static DownloadFileBean buildDownloadFileBeanByAppUpdateBean(GameBoxUpdateBean gameBoxUpdateBean) {
        DownloadFileBean downloadFileBean = new DownloadFileBean();
        downloadFileBean.gameId = String.valueOf(gameBoxUpdateBean.id);
        downloadFileBean.url = ApiUrls.getBoxUpdateDownloadUrl();
        downloadFileBean.iconUrl = "android.resource://net.playmods/2131623936";
        downloadFileBean.pkgName = gameBoxUpdateBean.packageName;
        downloadFileBean.apkName = gameBoxUpdateBean.name;
        downloadFileBean.versionCode = gameBoxUpdateBean.versionCode;
        downloadFileBean.versionName = gameBoxUpdateBean.getVersionName();
        // Must run after pkgName and versionName are set, because the path is built from both.
        downloadFileBean.savePath = ApkPathHelper.getInstance().getApkSavePath(downloadFileBean.pkgName, downloadFileBean.versionName);
        downloadFileBean.currentBytes = new File(downloadFileBean.savePath).length();
        downloadFileBean.setTotalBytes(gameBoxUpdateBean.fileSize);
        // Repeats versionCode in the ext block as the target version of this download.
        downloadFileBean.ext.destVersionCode = gameBoxUpdateBean.versionCode;
        return downloadFileBean;
    }
}
