package app.xapk.parse.apks;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.notice.ItemInfo;
import app.xapk.listener.XApkObbCallback;
import app.xapk.parse.ParseStats;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * One split-APK package to install: what its manifest says (see ParseStats), the APK entries
 * found in the archive, and the progress of unpacking them, reported to the callback.
 */
public class ParseTask extends ParseStats {

    /** The archive (or single APK) to install. */
    @JSONField(serialize = false, deserialize = false)
    public File file;

    @JSONField(serialize = false, deserialize = false)
    public ZipFile archive;

    /** The .apk entries really present in the archive. */
    @JSONField(serialize = false, deserialize = false)
    public List<FileHeader> apkEntries = new ArrayList<>();

    @JSONField(serialize = false, deserialize = false)
    public FileHeader iconEntry;

    /** An icon to show instead of the archive's own icon.png (a file path or address). */
    @JSONField(serialize = false, deserialize = false)
    public String iconPath;

    /** Uncompressed size of the APK entries. */
    @JSONField(serialize = false, deserialize = false)
    public long totalSize;

    @JSONField(serialize = false, deserialize = false)
    public XApkObbCallback callback;

    /** Bytes unpacked so far, and the size of the last chunk. */
    @JSONField(serialize = false, deserialize = false)
    public long copiedBytes;

    @JSONField(serialize = false, deserialize = false)
    public int lastChunk;

    /** The download's report info, when the package came from a download. */
    @JSONField(serialize = false, deserialize = false)
    public ItemInfo appInfo;

    /** Carried over from the XAPK task that hands its APK entries over. */
    @JSONField(serialize = false, deserialize = false)
    public String extraInfo;

    @JSONField(serialize = false, deserialize = false)
    public String fallbackPackage;

    /** Whether the app is opened once installed. */
    @JSONField(serialize = false, deserialize = false)
    public boolean launchFlag;
}
