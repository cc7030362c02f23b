/*
 * Records which ARM instruction sets a downloaded package carries, and answers whether it can run
 * on a device limited to 32-bit. scanApkAbi opens the file as a zip and passes its entry list to
 * scanEntriesAbi. On BackgroundExecutor, scanEntriesAbi checks each entry name for library folders
 * or split-APK names and ORs the result bits into the item's size field. It then stores them in
 * the singleton's map under the item title and saves the download record. isAbiSupported reads
 * that map, so it has an answer for a title only after that title's background scan has run.
 */
package app.apk.obb;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import app.crypto.BackgroundExecutor;
import app.model.notice.ItemInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class ApkAbiCache {
    /**
     * Created on first use by getInstance; volatile so the double-checked lock there publishes a
     * fully built object.
     */
    public static volatile ApkAbiCache instance;

    /**
     * Maps a title to the flag bits scanEntriesAbi sets: 1 for 32-bit ARM, 2 for arm64, and 3 when
     * both appear or when no ARM entry was seen.
     */
    public HashMap<String, Integer> abiCache = new HashMap<>();

    public static void putAbi(ApkAbiCache apkAbiCache, String title, int flags) {
        apkAbiCache.putAbiEntry(title, flags);
    }

    /**
     * Returns before any flags exist, because the scan itself is queued. A null item or a missing
     * file does nothing, and errors opening the archive are only printed.
     */
    public static void scanApkAbi(File file, ItemInfo itemInfo) {
        if (itemInfo == null) {
            return;
        }
        try {
            if (!file.exists()) {
                return;
            }
            ZipFile zipFile = new ZipFile(file);
            scanEntriesAbi(zipFile.getFileHeaders(), itemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on BackgroundExecutor. Lists with fewer than 2 entries are ignored and nothing is cached for
     * them. Flags are ORed into itemInfo.size, so any bits already there are kept.
     */
    public static void scanEntriesAbi(final List<FileHeader> list, final ItemInfo itemInfo) {
        try {
            BackgroundExecutor.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    if (itemInfo == null) {
                        return;
                    }
                    if (list == null || list.size() < 2) {
                        return;
                    }
                    // flag 1: 32-bit ARM libraries, flag 2: arm64 libraries
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String entryName = ((FileHeader) it.next()).getFileName();
                            if (!TextUtils.isEmpty(entryName)) {
                                // The arm64 test runs first, so a name matching it sets only bit
                                // 2. For example, config.armeabi_v7a.apk sets bit 1, and
                                // lib/x86/libfoo.so sets nothing.
                                if (!entryName.startsWith("lib/arm64-v8a/") && !entryName.contains("arm64_v8a.apk")) {
                                    if (entryName.startsWith("lib/armeabi") || entryName.contains("armeabi.apk") || entryName.contains("armeabi_v7a.apk")) {
                                        itemInfo.size |= 1;
                                    }
                                } else {
                                    itemInfo.size |= 2;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    // No ARM entry at all becomes 3, which isAbiSupported treats as supported.
                    if (itemInfo.size == 0) {
                        itemInfo.size = 3;
                    }
                    ApkAbiCache.putAbi(ApkAbiCache.getInstance(), itemInfo.title, itemInfo.size);
                    LibApplication.instance.saveDownloadRecord(itemInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ApkAbiCache getInstance() {
        if (instance == null) {
            synchronized (ApkAbiCache.class) {
                if (instance == null) {
                    instance = new ApkAbiCache();
                }
            }
        }
        return instance;
    }

    private void putAbiEntry(String title, int flags) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        this.abiCache.put(title, flags);
    }

    /**
     * Gives true on devices not limited to 32-bit. Otherwise it gives null for an empty or
     * unscanned title, and false only for flags of exactly 2, so 3 gives true.
     */
    public Boolean isAbiSupported(String title) {
        if (!LibApplication.instance.isOnly32Bit()) {
            return true;
        }
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        Integer flags = this.abiCache.get(title);
        if (flags == null) {
            return null;
        }
        return Boolean.valueOf(flags.intValue() != 2);
    }
}
