package app.data.resource;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * What a download needs to know about its resource beyond the file: which version it is, its file
 * type and CPU types, where it comes from and how it is installed. Filled from the game and its
 * version (see DownloadFileBean.buildDownloadFileBean) and kept with the download record.
 */
public class ResourceInfo {

    public static final String FILE_TYPE_APK = "apk";
    public static final String FILE_TYPE_APKS = "apks";
    public static final String FILE_TYPE_XAPK = "xapk";

    /**
     * cpuBit: 0 unknown, 1 runs on 32-bit, 2 only 64-bit.
     */
    public static final int CPU_BIT_UNKNOWN = 0;
    public static final int CPU_BIT_64 = 2;

    /**
     * downloadType 0: the file is hosted by the app's own server; otherwise it is a link elsewhere.
     */
    public static final int DOWNLOAD_TYPE_OWNER = 0;

    public static final int COOPERATE_TYPE_NONE = 0;

    /** Id of the game version. */
    public int versionId;
    /** Signature digest of the APK, compared with an installed copy before updating it. */
    public String sign;
    public String realPackageName;
    public String installerPackageName;
    public String fileType;
    public int cpuBit;
    public int appType;
    public int downloadType;
    public String resourceUrl;
    public int cooperateType;
    /** Another package name the app may be installed under. */
    public String aliasPkgName;
    /** Package the resource is an extension of. */
    public String extension;
    /** For updates of this app: its game id and the version code it updates to. */
    public int gameId;
    public int destVersionCode;

    @JSONField(serialize = false)
    public boolean isOwner() {
        return downloadType == DOWNLOAD_TYPE_OWNER;
    }

    @JSONField(serialize = false)
    public boolean isApk() {
        return FILE_TYPE_APK.equalsIgnoreCase(fileType);
    }

    @JSONField(serialize = false)
    public boolean isApks() {
        return FILE_TYPE_APKS.equalsIgnoreCase(fileType);
    }

    @JSONField(serialize = false)
    public boolean isXApk() {
        return FILE_TYPE_XAPK.equalsIgnoreCase(fileType);
    }

    /**
     * A resource whose link leads to Google Play.
     */
    @JSONField(serialize = false)
    public boolean isGoogleSource() {
        return !TextUtils.isEmpty(resourceUrl) && resourceUrl.contains("play.google.com");
    }

    @JSONField(serialize = false)
    public boolean isCooperateTypeNone() {
        return cooperateType == COOPERATE_TYPE_NONE;
    }

    /**
     * False only for a resource known to be 64-bit only.
     */
    public boolean has32Bit() {
        return cpuBit != CPU_BIT_64;
    }

    @JSONField(serialize = false)
    public boolean isUnknownCpuBit() {
        return cpuBit == CPU_BIT_UNKNOWN;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
