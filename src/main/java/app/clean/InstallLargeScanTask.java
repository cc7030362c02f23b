/*
 * Walks shared storage up to 8 folder levels deep and sorts each file by its name and size. Files
 * ending in .apk, .xapk or .apks become type-5 entries, with app details read from the archive.
 * Other files of at least LARGE_FILE_SIZE become type-6 entries. Each entry goes under its header
 * and into its list, then is reported through onFound. The setters must be called before start,
 * because scan reads these fields on the scan thread.
 */
package app.clean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Finds, in one walk of the shared storage, installation packages (apk, xapk, apks: view type 5
 * under the header of type 3) and large files (from {@link #LARGE_FILE_SIZE} up: view type 6 under
 * the header of type 4).
 */
public class InstallLargeScanTask extends CleanTask {

    /**
     * 100 * 1024 * 1024 = 104857600 bytes. A package file is never also counted as large, even
     * above this size, because the package test runs first.
     */
    public static final long LARGE_FILE_SIZE = 100L * 1024 * 1024;

    public ClearInfo installHeader;
    public List<ClearInfo> installItems;
    public ClearInfo largeHeader;
    public List<ClearInfo> largeItems;

    public void setInstallHeader(ClearInfo installHeader) {
        this.installHeader = installHeader;
    }

    public void setInstallItems(List<ClearInfo> installItems) {
        this.installItems = installItems;
    }

    public void setLargeHeader(ClearInfo largeHeader) {
        this.largeHeader = largeHeader;
    }

    public void setLargeItems(List<ClearInfo> largeItems) {
        this.largeItems = largeItems;
    }

    @Override
    public void scan() {
        final Context context = LibApplication.instance;
        walk(Environment.getExternalStorageDirectory(), 8, new FileVisitor() {
            @Override
            public void visit(File file) {
                if (isPackage(file)) {
                    ClearInfo entry = fileEntry(file, 5);
                    readPackage(context, file, entry);
                    add(installHeader, installItems, entry);
                } else if (file.length() >= LARGE_FILE_SIZE) {
                    add(largeHeader, largeItems, fileEntry(file, 6));
                }
            }
        });
        // run() clears refresh only on info, so the two headers this task fills are cleared here
        // once the walk ends or stops.
        if (installHeader != null) {
            installHeader.refresh = 0;
        }
        if (largeHeader != null) {
            largeHeader.refresh = 0;
        }
    }

    /**
     * A null header or a null list skips only that part. The entry is still kept and reported.
     */
    private void add(ClearInfo header, List<ClearInfo> items, ClearInfo entry) {
        if (header != null) {
            entry.parent = header;
            header.child.add(entry);
            header.size += entry.size;
            header.count++;
        }
        if (items != null) {
            // The list is filled on the scan thread, so adds lock it for other threads that copy
            // it under the same lock.
            synchronized (items) {
                items.add(entry);
            }
        }
        onFound(entry);
    }

    public static boolean isPackage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".apk") || name.endsWith(".xapk") || name.endsWith(".apks");
    }

    /**
     * An apk shows its app's name, version and icon; one that cannot be read is marked broken.
     */
    private static void readPackage(Context context, File file, ClearInfo entry) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (packageInfo == null || packageInfo.applicationInfo == null) {
                // A readable-looking name is not enough: an unreadable .apk is marked broken (1),
                // while an unreadable .xapk or .apks keeps broken at 0.
                entry.broken = file.getName().toLowerCase(Locale.ROOT).endsWith(".apk") ? 1 : 0;
                return;
            }
            // Pointing both source paths at the archive lets loadLabel and loadIcon read its
            // resources instead of looking for an installed app.
            packageInfo.applicationInfo.sourceDir = file.getAbsolutePath();
            packageInfo.applicationInfo.publicSourceDir = file.getAbsolutePath();
            CharSequence label = packageInfo.applicationInfo.loadLabel(context.getPackageManager());
            if (label != null) {
                entry.name = label.toString();
            }
            entry.apkInfo = packageInfo.versionName;
            entry.icon = packageInfo.applicationInfo.loadIcon(context.getPackageManager());
        } catch (Exception e) {
            // Any failure while reading marks the entry broken, whatever its suffix.
            entry.broken = 1;
        }
    }
}
