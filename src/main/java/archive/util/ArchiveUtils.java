/*
 * Helpers for archive files and UI plumbing. They locate an archive's cache file by hash, format
 * sizes, check whether a download is complete, and zip or unzip a game's save folder. Thin
 * instance wrappers pass calls on to CacheManager, LibApplication, BackgroundExecutor and
 * RequestSender. zipDir and unzip share the private copy loop and leave stream closing to
 * try-with-resources.
 */
package archive.util;

import android.content.Context;
import android.os.Environment;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import app.crypto.CacheManager;
import app.crypto.AppStorage;
import app.crypto.HashUtils;
import app.crypto.BackgroundExecutor;
import app.dialog.BaseDialog;
import app.network.callback.ResponseCallback;
import app.net.sender.RequestSender;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 常用的工具集合。
 */
public class ArchiveUtils {

    /**
     * 静默关闭流，异常仅打印堆栈。
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is ignored; any Exception thrown by close is printed and swallowed, so callers do
        // not see it.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据存档 ID 与地址生成缓存文件位置。
     */
    public static final File getArchiveCacheFile(ArchiveBean bean) {
        // The key is the MD5 of the id, an underscore and the URL, so the same archive at a new
        // URL maps to a new file; a null part appears as "null" in the key.
        String key = HashUtils.md5(bean.archiveId + "_" + bean.archiveUrl);
        return AppStorage.getInstance().getFile(key);
    }

    /**
     * 格式化文件大小：超过 100KB 使用 MB，否则使用 KB。
     */
    public static String formatSize(long bytes) {
        // The threshold is 102400 bytes: exactly 102400 prints "100.00K", while 204800 prints
        // "0.20M" (204800 / 1048576 ≈ 0.195).
        if (bytes > 100 * 1024) {
            return String.format(Locale.ENGLISH, "%.02fM", 1.0f * bytes / (1024 * 1024));
        }
        return String.format(Locale.ENGLISH, "%.02fK", 1.0f * bytes / 1024);
    }

    /**
     * 检查缓存文件是否完整（长度相等即认为完成）。
     */
    public static boolean isArchiveDownloaded(ArchiveBean bean) {
        File file = getArchiveCacheFile(bean);
        // A missing file has length 0, so the check returns false; it also returns false for any
        // archive whose size is 0. For example, a size of 2048 with a 1024-byte file gives false.
        return file.length() > 0 && file.length() == bean.archiveSize;
    }

    /**
     * 延迟抛到主线程执行。
     */
    public static void postMainThreadDelayed(Runnable task, long delay) {
        // Static form of postMainDelayed below.
        LibApplication.instance.postDelayed(task, delay);
    }

    public void showDialog(Context context, BaseDialog dialog) {
        CacheManager.getInstance().showDialog(context, dialog);
    }

    public void dismissDialog(Context context) {
        CacheManager.getInstance().dismissDialog(context);
    }

    public void dismissDialogOfType(Context context, Class cls) {
        CacheManager.getInstance().dismissDialog(context, cls);
    }

    public void sendRequest(String url, ResponseCallback callback) {
        RequestSender.send(url, callback);
    }

    public void onBytesReceived(byte[] buffer) {
    }

    public void runOnBackground(Runnable task) {
        BackgroundExecutor.getInstance().post(task);
    }

    public <T extends BaseDialog> T getDialog(Context context, Class cls) {
        return CacheManager.getInstance().getDialog(context, cls);
    }

    public void runOnUiThread(Runnable task) {
        LibApplication.instance.runOnUiThread(task);
    }

    public void postMainDelayed(Runnable task, long delay) {
        LibApplication.instance.postDelayed(task, delay);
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
        // The zip's parent folders are created first. An existing zip is overwritten, and empty
        // folders get no entry because only files are written.
        File parent = zip.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip)))) {
            // Starting with an empty prefix gives entries such as "a.txt" and "sub/b.txt" for
            // dir/a.txt and dir/sub/b.txt.
            addToZip(out, dir, "");
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String path) throws IOException {
        File[] children = file.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, so zipping a missing dir
        // yields an empty zip.
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = path + child.getName();
            if (child.isDirectory()) {
                // Subfolders recurse with "/" appended, the separator that zip entry names use.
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
        // The trailing separator stops a sibling folder such as "saves2" from passing the prefix
        // check for "saves".
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // An entry such as "../x" resolves outside dir and aborts the whole unzip; files
                // written before it stay on disk.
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
                    // Existing files are truncated and replaced; copy reads only up to the end of
                    // the current entry.
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                        copy(in, out);
                    }
                }
                in.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read signals the end; neither stream is closed here because
        // the callers own them.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
