/*
 * Holds one game download: what to fetch, where to save it, progress, status and a ResourceInfo
 * with package details, and it is serialized with fastjson. buildDownloadFileBean fills a new bean
 * from a GameInfo and its VersionInfo, and updateData later copies progress from another bean.
 * Most type checks delegate to ext and answer false when ext is null. Fields marked serialize =
 * false are runtime flags that are not written to JSON.
 */
package com.dalbera.android.network.download;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.ApkPathHelper;
import app.bean.AdItem;
import app.model.notice.ItemInfo;
import app.data.resource.ResourceInfo;

public class DownloadFileBean extends AdItem {

    /**
     * Mutable static counters shared by all instances, not touched by this class's own methods.
     */
    public static int DOWN_COUNT_ING = 0;

    public static int DOWN_COUNT_ED = 0;

    /**
     * Status codes are single bits, except OPEN (0x81) and UPDATE (0x82), which carry the SUCCESS
     * bit 0x80 plus a low bit, so status & TYPE_DOWN_SUCCESS is non-zero for SUCCESS, OPEN and
     * UPDATE; NONE is 0x100.
     */
    public static final int TYPE_DOWN_IDE = 0x1;
    public static final int TYPE_DOWN_RUNNING = 0x4;
    public static final int TYPE_DOWN_WAIT = 0x8;
    public static final int TYPE_DOWN_PAUSE = 0x10;
    public static final int TYPE_DOWN_FAIL = 0x20;
    public static final int TYPE_DOWN_CANCEL = 0x40;
    public static final int TYPE_DOWN_SUCCESS = 0x80;
    public static final int TYPE_DOWN_OPEN = TYPE_DOWN_SUCCESS | 0x1;
    public static final int TYPE_DOWN_UPDATE = TYPE_DOWN_SUCCESS | 0x2;
    public static final int TYPE_DOWN_NONE = 1 << 8;


    /**
     * Set from the numeric GameInfo id turned into a string.
     */
    @JSONField(name = "gameId")
    public String gameId;
    //下载链接
    @JSONField(name = "url")
    public String url;

    //图标链接
    @JSONField(name = "iconUrl")
    public String iconUrl;

    //保存路径
    @JSONField(name = "savePath")
    public String savePath;

    //包名
    @JSONField(name = "pkgName")
    public String pkgName;

    //下载游戏名字
    @JSONField(name = "apkName")
    public String apkName;

    //错误信息
    @JSONField(name = "errorMsg")
    public String errorMsg;

    //已下载大小
    @JSONField(name = "currentBytes")
    public long currentBytes;

    //安装包总大小
    @JSONField(name = "totalBytes")
    public long totalBytes = 1;

    //开始下载的时间
    @JSONField(name = "startTime")
    public long startTime = -1;

    //下载完成时间
    @JSONField(name = "completeTime")
    public long completeTime = -1;

    //下载状态
    @JSONField(name = "status")
    public int status = TYPE_DOWN_IDE;

    //速度
    @JSONField(name = "speed")
    public long speed;

    //游戏版本号
    @JSONField(name = "versionCode")
    public int versionCode;

    //游戏版本名
    @JSONField(name = "versionName")
    public String versionName;

    //资源扩展信息
    @JSONField(name = "ext")
    public ResourceInfo ext = new ResourceInfo();

    /**
     * Filled only from JSON; none of the methods here set it.
     */
    @JSONField(name = "notice")
    public String notice;

    @JSONField(name = "mLowVersion")
    public boolean mLowVersion;

    /**
     * 是否为内部下载更新管理器
     */
    @JSONField(serialize = false)
    public boolean isDownloadManager = false;


    /**
     * 是否需要广告
     */
    @JSONField(serialize = false)
    public boolean needAD = true;

    /**
     * 是否需要显示分享
     */
    @JSONField(serialize = false)
    public boolean shareFlag = false;

    /**
     * 是否显示广告
     */
    @JSONField(serialize = false)
    public boolean mustShowAd = false;

    /**
     * 判断是否有下载
     */
    @JSONField(serialize = false)
    public boolean hasDowning = false;

    /**
     * 分享内容
     */
    @JSONField(serialize = false)
    public String shareContent = "";

    /**
     * Stores the value as given, including 0; only the getter maps 0 to 1.
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    //总大小为0时按1返回，避免除零
    public long getTotalBytes() {
        // Reads return 1 for a stored 0, while the field itself stays 0, so code reading
        // totalBytes directly still sees 0.
        return totalBytes == 0 ? 1 : totalBytes;
    }

    /**
     * 构建下载数据
     */
    public static DownloadFileBean buildDownloadFileBean(GameInfo gameInfo) {
        // Dereferences gameInfo and its VersionInfo at once, so both must be non-null.
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        DownloadFileBean fileBean = new DownloadFileBean();
        fileBean.gameId = String.valueOf(gameInfo.id);
        fileBean.url = versionInfo.getDownUrl();
        fileBean.iconUrl = versionInfo.icon;
        fileBean.pkgName = gameInfo.packageName;
        fileBean.apkName = gameInfo.name;
        fileBean.versionCode = versionInfo.versionCode;
        fileBean.versionName = versionInfo.getVersionName();

        //根据安装包类型选择保存路径
        if (versionInfo.isApks()) {
            // APKS is checked before XAPK, and anything else is saved as a plain APK; each path is
            // keyed by package name and version name.
            fileBean.savePath = ApkPathHelper.getInstance().getApksSavePath(fileBean.pkgName, fileBean.versionName);
        } else if (versionInfo.isXApk()) {
            fileBean.savePath = ApkPathHelper.getInstance().getXApkSavePath(fileBean.pkgName, fileBean.versionName);
        } else {
            fileBean.savePath = ApkPathHelper.getInstance().getApkSavePath(fileBean.pkgName, fileBean.versionName);
        }
        // Replaces the default of 1 with the reported file size; a size of 0 is later read as 1 by
        // getTotalBytes.
        fileBean.totalBytes = versionInfo.fileSize;
        //分享内容
        fileBean.shareContent = gameInfo.getShareDocument();
        //是否显示分享
        fileBean.shareFlag = gameInfo.shareFlag || LibApplication.instance.isGlobalDownloadShareOn();

        //设置资源信息
        fileBean.ext.versionId = versionInfo.id;
        // Writes into the ResourceInfo created at field initialization, so a new bean always has a
        // non-null ext here.
        fileBean.ext.sign = versionInfo.sign;
        fileBean.ext.realPackageName = gameInfo.realPackageName;
        fileBean.ext.installerPackageName = gameInfo.installerPackageName;
        fileBean.ext.fileType = versionInfo.fileType;
        fileBean.ext.cpuBit = versionInfo.cpuBit;
        fileBean.ext.appType = gameInfo.appType;
        fileBean.ext.downloadType = versionInfo.downloadType;
        fileBean.ext.resourceUrl = versionInfo.resourceUrl;
        fileBean.ext.cooperateType = gameInfo.cooperateType;
        return fileBean;
    }

    /**
     * 是否为未知CPU位数
     */
    public boolean isUnknownCpuBit() {
        // Returns false when ext is null; the delegating checks below follow the same rule.
        return ext != null && ext.isUnknownCpuBit();
    }

    /**
     * 只能安装64位
     */
    public Boolean supportOnly64BitCache = null;

    /**
     * Computes once and caches in supportOnly64BitCache, so later changes to ext are not
     * reflected. The result is true unless the device supports 32-bit and ext has a 32-bit build;
     * e.g. a null ext gives true.
     */
    public boolean supportOnly64Bit() {

        if (supportOnly64BitCache == null) {

            supportOnly64BitCache = !(LibApplication.instance.supports32Bit() && ext != null && ext.has32Bit());
        }

        return supportOnly64BitCache;
    }

    public boolean isOwner() {
        return ext != null && ext.isOwner();
    }

    /**
     * Returns an empty string for a null ext, but ext.getResourceUrl may still return null, which
     * isApkContent checks.
     */
    public String getResourceUrl() {
        return ext != null ? ext.getResourceUrl() : "";
    }

    public boolean isApk() {
        return ext != null && ext.isApk();
    }

    public boolean isApkContent() {
        // Case-sensitive suffix match, so "game.apk" counts and "game.APK" does not.
        return getResourceUrl() != null && getResourceUrl().endsWith(".apk");
    }

    public boolean isApks() {
        return ext != null && ext.isApks();
    }

    public boolean isGoogleSource() {
        return ext != null && ext.isGoogleSource();
    }

    public boolean isCooperateTypeNone() {
        return ext != null && ext.isCooperateTypeNone();
    }

    public boolean isXApk() {
        return ext != null && ext.isXApk();
    }

    /**
     * Falls back to pkgName only when ext.realPackageName is null.
     */
    public String getRealPackageName() {
        return ext.realPackageName == null ? pkgName : ext.realPackageName;
    }

    /**
     * 数据更新
     */
    public void updateData(DownloadFileBean fileBean) {
        // Copies only progress fields (bytes, status, speed, error), leaving url, paths, version
        // and ext unchanged.
        this.currentBytes = fileBean.currentBytes;
        this.totalBytes = fileBean.totalBytes;
        this.status = fileBean.status;
        this.speed = fileBean.speed;
        this.errorMsg = fileBean.errorMsg;
    }

    //构建上报数据
    public ItemInfo buildReportInfoBean() {
        // Returns null unless ext reports an unknown CPU bit, so callers must handle null.
        if (ext != null && ext.isUnknownCpuBit()) {
            ItemInfo reportInfoBean = new ItemInfo();
            reportInfoBean.title = url;
            reportInfoBean.resource = ext;
            reportInfoBean.packageName = gameId;
            reportInfoBean.url = pkgName;
            reportInfoBean.iconUrl = String.valueOf(versionCode);
            reportInfoBean.version = String.valueOf(ext.versionId);
            return reportInfoBean;
        }
        return null;
    }

    @Override
    public String toString() {
        // Lists only the persisted fields; runtime flags such as needAD and shareFlag are left
        // out.
        return "DownloadFileBean{" +
                "gameId='" + gameId + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", savePath='" + savePath + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", apkName='" + apkName + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", currentBytes=" + currentBytes +
                ", totalBytes=" + totalBytes +
                ", startTime=" + startTime +
                ", completeTime=" + completeTime +
                ", status=" + status +
                ", speed=" + speed +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ext=" + ext +
                ", notice='" + notice + '\'' +
                ", mLowVersion=" + mLowVersion +
                '}';
    }

    @Override
    public String getHolderMapKey() {
        // Keys the holder map by download URL, so two beans with the same url map to the same
        // holder.
        return url;
    }
}
