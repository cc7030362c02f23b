package app.core.main.helper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.dalbera.lib.app.LibApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Labels and icons of packages, and a list of the installed packages that refresh() reloads (run
 * off the main thread at start).
 */
public class PackageInfoHelper {

    private static volatile PackageInfoHelper instance;

    private final Map<String, PackageInfo> installed = new HashMap<>();

    public static PackageInfoHelper getInstance() {
        if (instance == null) {
            synchronized (PackageInfoHelper.class) {
                if (instance == null) {
                    instance = new PackageInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The app label, or "" for a package info without application info (not installed).
     */
    public static String loadLabel(PackageManager pm, PackageInfo info) {
        if (info == null || info.applicationInfo == null) {
            return "";
        }
        CharSequence label = info.applicationInfo.loadLabel(pm);
        return label == null ? "" : label.toString();
    }

    /**
     * The app icon. Without application info it is the system's default icon when
     * useDefault is set, else null.
     */
    public static Drawable loadIcon(PackageManager pm, PackageInfo info, boolean useDefault) {
        if (info == null || info.applicationInfo == null) {
            return useDefault ? pm.getDefaultActivityIcon() : null;
        }
        return info.applicationInfo.loadIcon(pm);
    }

    /**
     * Reloads the installed packages.
     */
    public void refresh() {
        List<PackageInfo> packages = LibApplication.instance.getPackageManager().getInstalledPackages(0);
        synchronized (installed) {
            installed.clear();
            for (PackageInfo info : packages) {
                installed.put(info.packageName, info);
            }
        }
    }

    /**
     * The installed package as of the last refresh, or null.
     */
    public PackageInfo getInstalled(String packageName) {
        synchronized (installed) {
            return installed.get(packageName);
        }
    }
}
