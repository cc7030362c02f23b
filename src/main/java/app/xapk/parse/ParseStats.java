package app.xapk.parse;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * What the file list shows of an installable package found on storage: its package, label and
 * version as read from the archive's manifest (XAPK manifest.json or the meta file of an .apks
 * archive) or from the APK itself, and whether its native code is 64-bit only.
 */
public class ParseStats {

    @JSONField(name = "package_name", alternateNames = {"package"})
    public String packageName;

    @JSONField(name = "name", alternateNames = {"label"})
    public String appName;

    @JSONField(name = "version_name")
    public String versionName;

    @JSONField(name = "version_code")
    public int versionCode;

    /** The archive's native code is 64-bit only. */
    @JSONField(serialize = false, deserialize = false)
    public boolean only64Bit;
}
