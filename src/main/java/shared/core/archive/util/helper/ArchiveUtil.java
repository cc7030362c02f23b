package shared.core.archive.util.helper;

import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.archive.bean.ArchiveBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.crypto.AppStorage;

/**
 * Files of game archives (saves): the downloaded copy of an archive, the game's own save folder,
 * and packing a save folder into a zip or unpacking a zip into it.
 */
public class ArchiveUtil {

    /**
     * Where the archive is kept once downloaded: the file cache under the archive's primary key.
     */
    public static File getArchiveFile(ArchiveBean archive) {
        String key = archive.getPrimaryKey();
        if (TextUtils.isEmpty(key)) {
            key = "archive_" + archive.archiveId;
        }
        return AppStorage.getInstance().getFile(key + ".zip");
    }

    /**
     * The archive's file is on the device and complete (as long as the server says, when it says).
     */
    public static boolean isDownloaded(ArchiveBean archive) {
        if (archive == null) {
            return false;
        }
        File file = getArchiveFile(archive);
        if (!file.isFile() || file.length() <= 0) {
            return false;
        }
        return archive.archiveSize <= 0 || file.length() == archive.archiveSize;
    }

    /**
     * The folder where the game keeps its saves: Android/data/&lt;package&gt;/files on the shared
     * storage.
     */
    public static File getGameSaveDir(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files");
    }

    /**
     * Packs every file under dir into the zip, with paths relative to dir.
     */
    public static void zipDir(File dir, File zip) throws IOException {
        File parent = zip.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip)))) {
            addToZip(out, dir, "");
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String path) throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = path + child.getName();
            if (child.isDirectory()) {
                addToZip(out, child, name + "/");
            } else {
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new BufferedInputStream(new FileInputStream(child))) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    /**
     * Unpacks the zip into dir, replacing files of the same name. Entries that would land outside
     * dir are refused.
     */
    public static void unzip(File zip, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                        copy(in, out);
                    }
                }
                in.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
