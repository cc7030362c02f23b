/*
 * Version record of a game parsed from JSON, covering file type, size, signature, CPU bits and
 * update log. It offers helpers for the download url, the file kind and 64-bit support. Identity
 * is the version id alone, which GameInfo.equals relies on. A search-result label is built once
 * and cached.
 */
package com.dalbera.lib.bean.game;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import app.crypto.Dimens;
import app.crypto.StringUtils;
import app.bean.AdItem;
import app.util.UrlHelper;
import app.span.SpanUtils;

public class VersionInfo extends AdItem
{

    public static final String FILE_TYPE_APK = "apk";

    public static final String FILE_TYPE_APKS = "apks";

    public static final String FILE_TYPE_XAPK = "xapk";

    /**
     * Values of cpuBit; only TYPE_64BIT is tested in this class.
     */
    public static final int TYPE_32BIT = 1;

    public static final int TYPE_64BIT = 2;

    /**
     * 包内容说明
     */
    @JSONField(name = "adapterInfo")
    public String adapterInfo = "";

    /**
     * 创建时间
     */
    @JSONField(name = "createTime")
    public long createTime = 0;

    /**
     * 下载类型
     */
    @JSONField(name = "downloadType")
    public int downloadType;

    /**
     * 网络类型
     */
    @JSONField(name = "network")
    public int network;

    /**
     * 文件大小
     */
    @JSONField(name = "fileSize")
    public long fileSize = 1;

    /**
     * 图标
     */
    @JSONField(name = "icon")
    public String icon = "";

    /**
     * 版本ID
     */
    @JSONField(name = "id")
    public int id = 0;

    /**
     * 签名
     */
    @JSONField(name = "sign")
    public String sign = "";

    /**
     * 版本号
     */
    @JSONField(name = "versionCode")
    public int versionCode = 0;

    /**
     * 版本名称
     */
    @JSONField(name = "versionName")
    public String versionName = "";

    /**
     * 更新说明
     */
    @JSONField(name = "updateLog")
    public String updateLog = "";

    /**
     * 地址
     */
    @JSONField(name = "resourceUrl")
    public String resourceUrl;

    /**
     * 游戏cpu位数
     */
    @JSONField(name = "cpuBit")
    public int cpuBit;

    /**
     * 游戏文件类型
     */
    @JSONField(name = "fileType")
    public String fileType;

    @JSONField(serialize = false)
    public SpannableStringBuilder gameSearchVersionName;

    @JSONField(serialize = false)
    public CharSequence updateLogSequence;

    /**
     * Compares only the version id, and hashCode returns the same id so the two agree.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof VersionInfo) {
            equals = id == ((VersionInfo) o).id;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * 获取下载地址
     * @return String
     */
    public String getDownUrl() {
        // Appends the numeric version id to the base download url, so id 57 gives the base
        // followed by "57".
        return UrlHelper.getDownloadBaseUrl() + id;
    }

    /**
     * Built once as a bar, a space sized by Dimens.versionSpace and then the trimmed version name;
     * later changes to versionName are not shown.
     */
    public SpannableStringBuilder getGameSearchVersionName() {
        if (null == gameSearchVersionName) {
            gameSearchVersionName = new SpannableStringBuilder();
            gameSearchVersionName.append("|");
            SpanUtils.appendSpace(gameSearchVersionName, Dimens.versionSpace);
            gameSearchVersionName.append(getVersionName());
        }
        return gameSearchVersionName;
    }

    public String getVersionName() {
        return StringUtils.trimVersionName(versionName);
    }

    /**
     * Lowercases fileType first, so "APKS" matches; null or empty gives false.
     */
    public boolean isApks() {
        return !TextUtils.isEmpty(fileType) && fileType.toLowerCase().equals(FILE_TYPE_APKS);
    }


    /**
     * A downloadType of 0 counts as owner, which includes the case where JSON omits the field.
     */
    public boolean isOwner() {
        return downloadType == 0;
    }

    public boolean isXApk() {
        return !TextUtils.isEmpty(fileType) && fileType.toLowerCase().equals(FILE_TYPE_XAPK);
    }

    /**
     * True only when cpuBit is 2; a value of 1 or an unset 0 returns false.
     */
    public boolean supportOnly64Bit() {
        return cpuBit == TYPE_64BIT;
    }

}
