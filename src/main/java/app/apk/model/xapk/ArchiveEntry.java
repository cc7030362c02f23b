package app.apk.model.xapk;

import net.lingala.zip4j.model.FileHeader;

/**
 * One entry of an XAPK archive that is copied out to storage, with the path it goes to
 * (relative to external storage).
 */
public class ArchiveEntry {

    /** The entry's path once normalized. */
    public String name;

    /** The OBB file name for OBB entries, empty for others. */
    public String obbName;

    /** Where the entry goes, relative to external storage, e.g. "Android/obb/com.x/main.1.com.x.obb". */
    public String relativePath;

    public FileHeader zipEntry;

    public ArchiveEntry(String name, String obbName, String relativePath) {
        this.name = name;
        this.obbName = obbName;
        this.relativePath = relativePath;
    }

    public ArchiveEntry withZipEntry(FileHeader zipEntry) {
        this.zipEntry = zipEntry;
        return this;
    }
}
