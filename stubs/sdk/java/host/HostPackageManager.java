package host;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.crypto.FileUtils;
import app.crypto.StreamUtil;
import env.HostEnvironment;
import lu.torrarix.fozacompatibility.datamigration.HECconfig;
import pathutil.PathUtils;

/**
 * Stand-in for the engine's package service, which on a device runs in the engine's own process
 * and is reached over AIDL. Here it runs in the caller's process: an installed package is its APK
 * copied to HECconfig.getDataAppDirByPkg(pkg)/base.apk, and its info is read from that copy. There
 * is no companion process of the other ABI, so nothing runs "in ext" and nothing is synced there.
 */
public class HostPackageManager {

    private static final HostPackageManager INSTANCE = new HostPackageManager();

    private boolean installing;

    public static HostPackageManager get() {
        return INSTANCE;
    }

    private static File apkOf(String pkg) {
        return new File(HECconfig.getDataAppDirByPkg(pkg), "base.apk");
    }

    private static PackageManager hostPm() {
        return HostEnvironment.INSTANCE.getUnHookPackageManager();
    }

    /** Copies the APK in as the package's own; 0 when done, -1 when it is no APK of pkg. */
    public int installPackage(String apkPath, String pkg, boolean dynamic, boolean isSplit) {
        PackageInfo info = hostPm().getPackageArchiveInfo(apkPath, 0);
        if (info == null || !info.packageName.equals(pkg)) {
            return -1;
        }
        try {
            File apk = apkOf(pkg);
            apk.getParentFile().mkdirs();
            StreamUtil.copyStream(new FileInputStream(apkPath), apk, true);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public PackageInfo getPackageInfo(String pkg, int flags) {
        File apk = apkOf(pkg);
        if (!apk.exists()) {
            return null;
        }
        PackageInfo info = hostPm().getPackageArchiveInfo(apk.getPath(), flags);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apk.getPath();
            info.applicationInfo.publicSourceDir = apk.getPath();
            info.applicationInfo.dataDir = PathUtils.DEFAULT.join(pkg, UserContext.get().getCurrentUserName());
        }
        return info;
    }

    public ApplicationInfo getApplicationInfo(String pkg, int flags) {
        PackageInfo info = getPackageInfo(pkg, flags);
        return info == null ? null : info.applicationInfo;
    }

    public ActivityInfo getReceiverInfo(ComponentName component, int flags) {
        PackageInfo info = getPackageInfo(component.getPackageName(), flags | PackageManager.GET_RECEIVERS);
        if (info != null && info.receivers != null) {
            for (ActivityInfo receiver : info.receivers) {
                if (receiver.name.equals(component.getClassName())) {
                    return receiver;
                }
            }
        }
        return null;
    }

    /** The activity of the intent's package that declares MAIN/LAUNCHER, or null. */
    public ActivityInfo getLaunchActivityInfo(Intent intent) {
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        File apk = pkg == null ? null : apkOf(pkg);
        if (apk == null || !apk.exists()) {
            return null;
        }
        try {
            PackageParser.Package parsed = new PackageParser().parsePackage(apk, 0);
            for (PackageParser.Activity activity : parsed.activities) {
                for (PackageParser.ActivityIntentInfo filter : activity.intents) {
                    if (filter.hasAction(Intent.ACTION_MAIN) && filter.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                        return activity.info;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<PackageInfo> getInstalledPackages() {
        List<PackageInfo> list = new ArrayList<>();
        File[] dirs = HECconfig.getDataAppDirByPkg("").listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                PackageInfo info = getPackageInfo(dir.getName(), 0);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    public boolean isInstalledInDataDir(String pkg) {
        return apkOf(pkg).exists();
    }

    /** Removes the package and the data of all its users; null when done. */
    public String uninstallPackage(String pkg) {
        FileUtils.deleteRecursively(HECconfig.getDataAppDirByPkg(pkg));
        FileUtils.deleteRecursively(new File(PathUtils.DEFAULT.getRoot(), pkg));
        return null;
    }

    /** Removes one user's data of the package; null when done. */
    public String uninstallAsUser(String userName, String pkg) {
        FileUtils.deleteRecursively(new File(PathUtils.DEFAULT.join(pkg, userName)));
        return null;
    }

    public String deletePackageData(String pkg, String obbName) {
        FileUtils.deleteRecursively(new File(PathUtils.DEFAULT.getRoot(), pkg));
        return null;
    }

    /** The package as Android installed it on the device, or null. */
    public ApplicationInfo getSystemApplicationInfo(String pkg, int flags) {
        try {
            return hostPm().getApplicationInfo(pkg, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isAllAppsReady() {
        return true;
    }

    public boolean isInstalling() {
        return installing;
    }

    public void setInstallStatus(boolean status) {
        installing = status;
    }

    public void setPkgSigs(String pkg, String sigs) {
    }

    /** No companion process: no package runs there. */
    public boolean is32bitPackage(String pkg) {
        return false;
    }

    public boolean isRunInExtProcess(String pkg) {
        return false;
    }

    public int syncToExt(String pkg) {
        return -1;
    }

    /** Moving data from the old engine's folders needs the engine's process; nothing is moved. */
    public int migrateDataDir(String pkg, String dataDir, String dataDirExt, int userId) {
        return -1;
    }

    public int migrateExternalData(String pkg, String obb, String data, int userId) {
        return -1;
    }
}
