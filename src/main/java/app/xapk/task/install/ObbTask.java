package app.xapk.task.install;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.apk.model.xapk.ArchiveEntry;
import app.model.notice.ItemInfo;
import app.xapk.listener.XApkTaskCallback;
import app.xapk.parse.ParseStats;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * One XAPK archive to unpack and install: what its manifest.json says, its entries sorted by
 * where they go (APKs to the installer, OBB and data files below Android/, other files below
 * external storage), and the progress of copying them, reported to the callback.
 */
public class ObbTask extends ParseStats {

    /** The manifest's icon entry name. */
    @JSONField(name = "icon")
    public String iconName;

    /** The manifest's own size of the archive contents, used when the entries give none. */
    @JSONField(name = "total_size")
    public long declaredSize;

    @JSONField(serialize = false, deserialize = false)
    public File sourceFile;

    @JSONField(serialize = false, deserialize = false)
    public ZipFile archive;

    @JSONField(serialize = false, deserialize = false)
    public List<FileHeader> apkEntries = new ArrayList<>();

    @JSONField(serialize = false, deserialize = false)
    public List<ArchiveEntry> obbEntries = new ArrayList<>();

    @JSONField(serialize = false, deserialize = false)
    public List<ArchiveEntry> dataEntries = new ArrayList<>();

    @JSONField(serialize = false, deserialize = false)
    public List<ArchiveEntry> sdcardEntries = new ArrayList<>();

    /** Entries still to be handled; emptied before the archive is sorted. */
    @JSONField(serialize = false, deserialize = false)
    public List<FileHeader> pendingEntries = new ArrayList<>();

    @JSONField(serialize = false, deserialize = false)
    public FileHeader iconEntry;

    /** Uncompressed sizes: all entries, the APK entries, the OBB entries. */
    @JSONField(serialize = false, deserialize = false)
    public long totalBytes;

    @JSONField(serialize = false, deserialize = false)
    public long apkBytes;

    @JSONField(serialize = false, deserialize = false)
    public long obbBytes;

    /** Bytes written so far, and those not yet shown. */
    @JSONField(serialize = false, deserialize = false)
    public long bytesDone;

    @JSONField(serialize = false, deserialize = false)
    public long unreportedBytes;

    /** Bytes of the APK entries handed to the installer so far. */
    @JSONField(serialize = false, deserialize = false)
    public long parsedSize;

    /** The download's report info, when the archive came from a download. */
    @JSONField(serialize = false, deserialize = false)
    public ItemInfo appInfo;

    @JSONField(serialize = false, deserialize = false)
    public String extraInfo;

    @JSONField(serialize = false, deserialize = false)
    public String fallbackPackage;

    @JSONField(serialize = false, deserialize = false)
    public XApkTaskCallback callback;
}
