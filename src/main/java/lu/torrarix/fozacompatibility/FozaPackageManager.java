/*
 * Moves packages recorded by an older framework into the host package manager, and wraps host
 * package-manager queries. migration() reads the package list file into a Parcel, checks its magic
 * header and version 6, and then reads the same records twice. The first pass parses each
 * package's cache file and registers it in PACKAGE_CACHE. The second pass installs each package
 * from its APK and moves its data. Each package that loads has its files deleted and its cache
 * entry removed, and that removal rewrites the list file from the entries still in the cache.
 * PACKAGE_CACHE is the shared state, and code that touches it synchronizes on it; most other
 * methods forward to HostPackageManager or to HECconfig path helpers.
 */
package lu.torrarix.fozacompatibility;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.cc.hyperengine.server.pm.PkgUserState;

import pathutil.PathUtils;

import app.crypto.Logger;
import app.crypto.StreamUtil;

import host.HostPackageManager;
import host.UserContext;
import host.SdCardPaths;

import app.callback.CollectionUtils;
import app.crypto.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import androidx.core.content.FileProvider;
import lu.torrarix.fozacompatibility.datamigration.HECconfig;
import lu.torrarix.fozacompatibility.datamigration.HEPkgParserInfo;
import lu.torrarix.fozacompatibility.datamigration.PackageConfig;

import env.HostEnvironment;

import patch.names.PathNames;

public class FozaPackageManager {
    /**
     * Shared instance returned by get(); the static helpers and PACKAGE_CACHE work without it.
     */
    public static final FozaPackageManager INSTANCE = new FozaPackageManager();

    public static FozaPackageManager get() {
        return INSTANCE;
    }

    /**
     * Header expected at the start of the package list file: verifyMagic compares against it and
     * deletePackageInfoItem writes it back first.
     */
    public static final char[] MAGIC = new char[]{};

    /**
     * Maps a package name to its parsed cache info, whose mExtras holds the PackageConfig that
     * writePersistenceData serializes; guard every access by synchronizing on this map.
     */
    public static final ArrayMap<String, HEPkgParserInfo> PACKAGE_CACHE = new ArrayMap<>();


    /**
     * Deletes the obb, data, apk and mount trees of one package for one user, each path chosen
     * between the Ext and non-Ext HECconfig helpers by runInExt; a path that does not exist is
     * skipped, so repeated calls are harmless.
     */
    public static void deletePackageFiles(String packageName, boolean runInExt, int userId) {

        // OBB
        File myObbFile = new File(getObbPath(packageName, runInExt, userId));
        if (myObbFile.exists()) {
            Logger.verbose(StringFog.decrypt(new byte[]{}, new byte[]{}) + myObbFile.getAbsolutePath());
            FileUtils.deleteRecursively(myObbFile);
        }
        // Data
        File myDataFile = new File(getDataPath(packageName, runInExt, userId));
        if (myDataFile.exists()) {
            Logger.verbose(StringFog.decrypt(new byte[]{}, new byte[]{}) + myDataFile.getAbsolutePath());
            FileUtils.deleteRecursively(myDataFile);
        }
        // apk
        File myApkFile = new File(getApkPath(packageName, runInExt, userId));
        if (myApkFile.exists()) {
            Logger.verbose(StringFog.decrypt(new byte[]{}, new byte[]{}) + myApkFile.getAbsolutePath());
            FileUtils.deleteRecursively(myApkFile);
        }
        // Mount
        File myMountFile = new File(getMountPath(packageName, runInExt, userId));
        if (myMountFile.exists()) {
            Logger.verbose(StringFog.decrypt(new byte[]{}, new byte[]{}) + myMountFile.getAbsolutePath());
            FileUtils.deleteRecursively(myMountFile);
        }
    }

    /**
     * Expands a manifest-style relative class name: package "com.example" with ".Main" gives
     * "com.example.Main", while a full name or null comes back unchanged; an empty string makes
     * charAt(0) throw StringIndexOutOfBoundsException.
     */
    public static String fixComponentClassName(String packageName, String packageClass) {
        if (packageClass != null) {
            if (packageClass.charAt(0) == '.')
                packageClass = packageName + packageClass;
        }
        return packageClass;
    }


    /**
     * Each of these path helpers passes userId only to the HECconfig variant that takes one, so
     * for the other variant the user id has no effect on the path.
     */
    public static String getApkPath(String pkg, boolean runInExt, int userId) {
        if (runInExt)
            return HECconfig.getSDCardApkExtByPkg(pkg).getAbsolutePath();
        return HECconfig.getSDCardApk(pkg, userId).getAbsolutePath();
    }

    public static String getDataPath(String pkg, boolean runInExt, int userId) {
        if (runInExt)
            return HECconfig.getSDCardDataExt(pkg, userId).getAbsolutePath();
        return HECconfig.getSDCardData(pkg).getAbsolutePath();
    }

    public static String getMountPath(String pkg, boolean runInExt, int userId) {
        if (runInExt)
            return HECconfig.getSDCardMountExt(pkg).getAbsolutePath();
        return HECconfig.getSDCardMount(pkg, userId).getAbsolutePath();
    }

    public static String getObbPath(String pkg, boolean runInExt, int userId) {
        if (runInExt)
            return HECconfig.getSDCardObbExt(pkg, userId).getAbsolutePath();
        return HECconfig.getSDCardObb(pkg).getAbsolutePath();
    }


    /**
     * Asks for signatures on every API level and, from API 28, also for signing certificates so
     * signingInfo is filled; any exception from the host gives null.
     */
    public PackageInfo getPackageInfo(String pkg) {
        try {
            return HostPackageManager.get().getPackageInfo(pkg, (Build.VERSION.SDK_INT >= 28) ?
                    (PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES) :
                    PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves a receiver with no extra flags; a failure is printed and null returned, so callers
     * must null-check.
     */
    public ActivityInfo getReceiverInfo(ComponentName component) {
        try {
            return HostPackageManager.get().getReceiverInfo(component, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Changes p.applicationInfo in place: a null or empty processName defaults to the package
     * name, the app is forced enabled, uid comes from the config's appId, and a relative
     * application class name is expanded.
     */
    public static void initApplicationInfoBase(PackageConfig pi, HEPkgParserInfo p) {
        ApplicationInfo ai = p.applicationInfo;

        if (TextUtils.isEmpty(ai.processName)) {
            ai.processName = ai.packageName;
        }
        ai.enabled = true;
        ai.uid = pi.appId;
        ai.name = fixComponentClassName(pi.packageName, ai.name);
    }


    /**
     * Always the non-Ext external data dir of the package; null only if the HECconfig lookup
     * throws.
     */
    public File getAppExternalDirLocked(String packageName) {
        try {
            return HECconfig.getSDCardData(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the whole per-package cache file into a Parcel and rewinds it before parsing; any
     * failure, including a missing file, is caught and turned into null, and the Parcel is
     * recycled in finally on every path.
     */
    public static HEPkgParserInfo readPackageCache(String packageName) {

        Parcel parcel = Parcel.obtain();
        try {
            File apkFile = HECconfig.getApkCacheByPkg(packageName);
            FileInputStream stream = new FileInputStream(apkFile);

            byte[] bytes = FileUtils.readBytes(stream);
            stream.close();

            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            // The leading int acts as the cache format tag; only 4 lets HEPkgParserInfo read the
            // rest of the parcel, and anything else throws and ends as null.
            if (parcel.readInt() == 4)
                return new HEPkgParserInfo(parcel);
            throw new IllegalStateException(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same lookup as getAppExternalDirLocked(String): non-Ext data dir, null on exception.
     */
    public File getAppExternalDirDiffBitset(String packageName) {
        try {
            return HECconfig.getSDCardData(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * isX86so picks the Ext data dir for user 0; otherwise the plain data dir, which takes no
     * user.
     */
    public File getAppExternalDirLocked(String packageName, boolean isX86so) {
        try {
            if (isX86so) {
                return HECconfig.getSDCardDataExt(packageName, 0);
            } else {
                return HECconfig.getSDCardData(packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes the package's app directory once, then its per-user files for every user key in
     * userState; runInExt is worked out once from the config and used for all users.
     */
    public final void deleteAllPackageFiles(PackageConfig pc) {
        String pkg = pc.packageName;
        boolean runInExt = isRunInExt(pc);

        FileUtils.deleteRecursively(HECconfig.getDataAppDirByPkg(pkg));
        // 删除各个数据目录
        SparseArray<PkgUserState> uss = pc.userState;
        // Only the keys (user ids) are used here; the PkgUserState values are not read.
        int size = uss.size();
        for (int i = 0; i < size; i++) {
            int userId = uss.keyAt(i);
            deletePackageFiles(pkg, runInExt, userId);
        }
    }


    /**
     * Delegates with a fixed user name decoded at run time.
     */
    public File getAppDataDirDiffBitset(String packageName) {
        return getAppDataDirDiffBitset(packageName, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The path is PathUtils.DEFAULT.join of package and user name; requireNonNull throws
     * NullPointerException if join returns null, rather than passing null to the File constructor.
     */
    public File getAppDataDirDiffBitset(String packageName, String userName) {
        String path = PathUtils.DEFAULT.join(packageName, userName);
        Objects.requireNonNull(path);
        return new File(path);
    }

    /**
     * The user id becomes a path segment as text, e.g. user 10 gives join(pkg, "10").
     */
    public File getAppDataDirDiffBitset(String packageName, int userId) {
        String path = PathUtils.DEFAULT.join(packageName, String.valueOf(userId));
        Objects.requireNonNull(path);
        return new File(path);
    }

    /**
     * Ignores all its arguments and reports true with no side effects.
     */
    public boolean enableGMS(String pkg, String gmsPkg, boolean runInExt) {
        return true;
    }

    /**
     * Same pattern as getAppDataDirDiffBitset: a fixed decoded name is joined after the package
     * name.
     */
    public File getAppDataDir(String packageName) {
        return getAppDataDir(packageName, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public File getAppDataDir(String packageName, String n) {
        String path = PathUtils.DEFAULT.join(packageName, n);
        Objects.requireNonNull(path);
        return new File(path);
    }


    /**
     * Flags 0, so only base ApplicationInfo fields are filled; null on any host exception.
     */
    public ApplicationInfo getApplicationInfo(String pkg) {
        try {
            return HostPackageManager.get().getApplicationInfo(pkg, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * The caller chooses the flags; null on failure, which isInnerAppInstalled reads as not
     * installed.
     */
    public PackageInfo getInnerAppPackageInfo(String pkg, int flags) {
        try {
            return HostPackageManager.get().getPackageInfo(pkg, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the host's string result, or null when the call throws.
     */
    public String deletePackageData(String pkg, String obbName) {
        try {
            return HostPackageManager.get().deletePackageData(pkg, obbName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null package is reported as not 32-bit without asking the host.
     */
    public boolean is32bitPackage(String pkg) {
        if (pkg == null)
            return false;
        return HostPackageManager.get().is32bitPackage(pkg);
    }

    public boolean isAllAppsReady() {
        return HostPackageManager.get().isAllAppsReady();
    }

    public PackageManager getUnHookPackageManager() {
        return HostEnvironment.INSTANCE.getUnHookPackageManager();
    }

    public List<PackageInfo> getInstalledInnerApps() {
        try {
            return HostPackageManager.get().getInstalledPackages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike most wrappers here, the RemoteException from this call and the next two reaches the
     * caller instead of being caught.
     */
    public boolean isInstalling() throws RemoteException {
        return HostPackageManager.get().isInstalling();
    }

    public void setInstallStatus(boolean status) throws RemoteException {
        HostPackageManager.get().setInstallStatus(status);
    }

    public void setPkgSigs(String pkg, String sigs) throws RemoteException {
        HostPackageManager.get().setPkgSigs(pkg, sigs);
    }

    /**
     * Returns -1 when a dynamic package is unknown to the system, when its cache cannot be parsed,
     * or when its APK file is missing; otherwise it returns the host's install code, which
     * loadPackage treats as success only when it is 0.
     */
    public final int installFromApk(PackageConfig pi) {
        Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})
                + pi.packageName);
        if (pi.dynamic) {
            // A dynamic entry can be installed only if the real system still knows the package.
            if (HostPackageManager.get().getSystemApplicationInfo(pi.packageName, 0) == null) {

                return -1;
            }
        }

        File apkCacheFile = HECconfig.getApkCacheByPkg(pi.packageName);

        HEPkgParserInfo pkgParserInfo = null;
        // readPackageCache already turns Exceptions into null; this catch also covers Errors it
        // throws.
        try {
            pkgParserInfo = readPackageCache(pi.packageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (pkgParserInfo == null || pkgParserInfo.packageName == null) {
            return -1;
        }
        // Permissions on the cache file are changed only after it has parsed.
        HECconfig.chmodPackageFileDictionary(apkCacheFile);

        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + pi.apkPath
                + StringFog.decrypt(new byte[]{}, new byte[]{}) + pi.isSplit);

        // The recorded APK path must still exist on disk before the host is asked to install it.
        if (new File(pi.apkPath).exists()) {
            return HostPackageManager.get().installPackage(pi.apkPath,
                    pi.packageName, pi.dynamic, pi.isSplit);
        } else {

            return -1;
        }
    }

    // 安装一个包，并进行数据移动
    public synchronized boolean loadPackage(PackageConfig pc) {
        // Timings use nanoTime, and dividing by 1000000 gives milliseconds for the logs.
        long start, last;

        // 安装apk，返回code=0则证明安装成功，非0失败
        start = System.nanoTime();
        int r1 = installFromApk(pc);
        last = System.nanoTime();
        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName + StringFog.decrypt(new byte[]{}, new byte[]{}) + (last - start) / 1000000 + StringFog.decrypt(new byte[]{}, new byte[]{}));


        // Only the first user key is used for data migration, and SparseArray keys are sorted, so
        // that is the lowest user id.
        SparseArray<PkgUserState> uss = pc.userState;

        // r2 and r3 start at -1, so a migration that is skipped because nothing exists counts as
        // not succeeded.
        int r2 = -1;

        int r3 = -1;
        if (uss.size() > 0) {
            int userId = uss.keyAt(0);
            start = System.nanoTime();
            String dataDir = HECconfig.getDataDir(userId, pc.packageName).getAbsolutePath();
            String dataDirExt = HECconfig.getDataDirExt(userId, pc.packageName).getAbsolutePath();

            // Internal data is migrated when either the plain or the Ext data dir exists; the host
            // gets both paths.
            if (new File(dataDir).exists() || new File(dataDirExt).exists()) {
                r2 = HostPackageManager.get().migrateDataDir(pc.packageName, dataDir, dataDirExt, userId);
                if (r2 == 0)
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName + StringFog.decrypt(new byte[]{}, new byte[]{}));
                else
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName + StringFog.decrypt(new byte[]{}, new byte[]{}));
                last = System.nanoTime();
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName + StringFog.decrypt(new byte[]{}, new byte[]{}) + (last - start) / 1000000 + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            start = System.nanoTime();
            String obb = HECconfig.getSDCardObb(pc.packageName).getAbsolutePath();
            String data = HECconfig.getSDCardData(pc.packageName).getAbsolutePath();

            // External obb and data are migrated when either exists, using the same first user id.
            if (new File(obb).exists() || new File(data).exists()) {
                r3 = HostPackageManager.get().migrateExternalData(pc.packageName, obb, data, userId);
                if (r3 == 0)
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName + StringFog.decrypt(new byte[]{}, new byte[]{}));
                else
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName + StringFog.decrypt(new byte[]{}, new byte[]{}));
                last = System.nanoTime();
                Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName + StringFog.decrypt(new byte[]{}, new byte[]{}) + (last - start) / 1000000 + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

        }
        boolean isOk = (r3 == 0);
        boolean isBaseOk = (r2 == 0);
        // Any one step returning 0 counts as loaded: for example, install -1, internal migration
        // skipped (-1) and external migration 0 gives true, and readPersistenceData then deletes
        // the package's old files.
        if (r1 == 0 || isOk || isBaseOk) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Under the cache lock, fills in the application info, stores the entry under its parsed
     * package name (an existing entry with that name is replaced) and attaches the config as
     * mExtras so writePersistenceData can save it.
     */
    public void loadPackageInfoItem(HEPkgParserInfo pkgParserInfo, PackageConfig mExtras) {
        synchronized (PACKAGE_CACHE) {
            initApplicationInfoBase(mExtras, pkgParserInfo);
            PACKAGE_CACHE.put(pkgParserInfo.packageName, pkgParserInfo);
            pkgParserInfo.mExtras = mExtras;
        }
    }

    /**
     * The host picks the launch activity for the given intent; if none is found, an empty Intent
     * with no component is returned, otherwise an explicit intent for that activity with a fixed
     * action.
     */
    public Intent getLaunchIntentForPackage(Intent intent){
        ActivityInfo mainActivityInfo = HostPackageManager.get().getLaunchActivityInfo(intent);
        Intent mainIntent = new Intent();
        if (mainActivityInfo == null) {
            return mainIntent;
        }
        ComponentName componentName = new ComponentName(mainActivityInfo.packageName, mainActivityInfo.name);
        mainIntent.setComponent(componentName);
        mainIntent.setAction(StringFog.decrypt(new byte[]{}, new byte[]{})

        );
        return mainIntent;
    }


    /**
     * A null package is reported as not running in the Ext process without asking the host.
     */
    public boolean isRunInExtProcess(String pkg) {
        if (pkg == null)
            return false;
        return HostPackageManager.get().isRunInExtProcess(pkg);
    }

    /**
     * Returns 0 when the host has no info for the package. It then maps a path to the Ext package
     * by replacing a segment built from the main package name with the Ext package name. It asks
     * SdCardPaths about that path: 1 if it exists, 2 if not for data-dir installs, or the raw file
     * state for the rest.
     */
    public int isExistInExt(String appPackage) {
        PackageInfo packageInfo = HostPackageManager.get().getPackageInfo(appPackage, 0);
        if (packageInfo == null) {
            return 0;
        }
        // For data-dir installs the path is package joined with the current user's name; a file
        // state of 1 or a successful checkFile both count as present.
        if (HostPackageManager.get().isInstalledInDataDir(packageInfo.packageName)) {
            String pathEnd = PathUtils.DEFAULT.join(appPackage, UserContext.get().getCurrentUserName());

            StringBuilder builder = new StringBuilder().append(HostEnvironment.INSTANCE.getConfig().getMainPackageName());
            String apkPath = pathEnd.replace(StringFog.appendDecoded(new byte[]{43}, new byte[]{4, 39}, builder, ""), HostEnvironment.INSTANCE.getConfig().getExtPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{}));
            if (apkPath != null) {
                if (SdCardPaths.get().getFileState(apkPath) == 1) {
                    return 1;
                } else {
                    boolean isExist = SdCardPaths.get().checkFile(apkPath);
                    if (isExist) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }
            return 1;
        } else {
            // Otherwise the APK's sourceDir is used, and the getFileState value is passed back
            // unchanged.
            String apkPath = packageInfo.applicationInfo.sourceDir;

            StringBuilder builder = new StringBuilder().append(HostEnvironment.INSTANCE.getConfig().getMainPackageName());
            apkPath = apkPath.replace(StringFog.appendDecoded(new byte[]{74}, new byte[]{}, builder, ""), HostEnvironment.INSTANCE.getConfig().getExtPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{}));
            if (apkPath != null) {
                return SdCardPaths.get().getFileState(apkPath);
            }
            return -1;
        }
    }

    /**
     * True only when sourceDir starts with neither of two fixed prefixes; false when the app info
     * or sourceDir is null or the lookup throws.
     */
    @SuppressLint("SdCardPath")
    public boolean maybeInnerAppInstallAsSource(String pkg) {
        try {
            ApplicationInfo ai = getApplicationInfo(pkg);
            if (ai != null && ai.sourceDir != null) {
                return (ai.sourceDir.startsWith(StringFog.decrypt(new byte[]{}, new byte[]{})) == false) && (ai.sourceDir.startsWith(StringFog.decrypt(new byte[]{}, new byte[]{})) == false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A 64-bit process running a package not marked 64-bit uses the Ext paths; in a 32-bit process
     * this is always false.
     */
    public boolean isRunInExt(PackageConfig pc) {
        return (android.os.Process.is64Bit() && !pc.is64bitPackage);
    }


    /**
     * Expects the parcel to sit just after the version int and handles only version 6. It reads a
     * count and then that many PackageConfig records, registering each one whose cache parses.
     */
    public void loadOldFrameworkPackageCache(Parcel data, int fileVersion) {
        int N;
        if (fileVersion != 6) {
            return;
        }
        N = data.readInt();
        // N-- > 0 runs exactly N times; a zero or negative count runs none.
        while (N-- > 0) {
            // The record is read before any skip check, so a skipped entry is still consumed and
            // the next record starts at the right position.
            PackageConfig mExtras = new PackageConfig(fileVersion, data);

            if (mExtras.dynamic) {
                if (HostPackageManager.get().getSystemApplicationInfo(mExtras.packageName, 0) == null)
                    continue;
            }

            File apkCacheFile = HECconfig.getApkCacheByPkg(mExtras.packageName);

            HEPkgParserInfo pkgParserInfo = null;
            try {
                pkgParserInfo = readPackageCache(mExtras.packageName);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (pkgParserInfo == null || pkgParserInfo.packageName == null) {
                continue;
            }
            HECconfig.chmodPackageFileDictionary(apkCacheFile);
            // 预安装到PACKAGE_CACHE里面做个记录
            loadPackageInfoItem(pkgParserInfo, mExtras);
        }
        // Logs how many entries the cache holds after this pass.
        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}) + PACKAGE_CACHE.size());
    }

    /**
     * Reads a char array at the current position, which moves the parcel past it, and matches it
     * to MAGIC by length and elements; a null array does not match.
     */
    public boolean verifyMagic(Parcel stream) {
        char[] magic = stream.createCharArray();

        return Arrays.equals(magic, MAGIC);
    }

    /**
     * True only when the list file reads fully, has the magic and version 6, and records more than
     * zero packages; any failure gives false, and a missing file is not printed.
     */
    public boolean isNeedToUpdate() {
        try {
            File pkgFile = HECconfig.getPackageListFile();
            Parcel data = Parcel.obtain();
            try {
                FileInputStream stream = new FileInputStream(pkgFile);
                // The whole file is read with one read call into a buffer of its length; a short
                // read becomes an IOException and the answer false.
                int pos = (int) pkgFile.length();

                byte[] bytes = new byte[pos];

                int size = stream.read(bytes);
                stream.close();

                if (size != pos) {
                    throw new IOException(StringFog.decrypt(new byte[]{}, new byte[]{}));
                }

                data.unmarshall(bytes, 0, pos);
                data.setDataPosition(0);
                if (!verifyMagic(data)) {
                    throw new IOException(StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                if (data.readInt() != 6) {
                    return false;
                }
                // 记录的包数量
                return data.readInt() > 0;
            } catch (Exception e) {
                if (!(e instanceof FileNotFoundException)) {
                    e.printStackTrace();
                }
                return false;
            } finally {
                data.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns 0 after both passes over the list file and -1 if reading, the header check or a pass
     * throws.
     */
    public int migration() {
        try {
            File pkgFile = HECconfig.getPackageListFile();
            Parcel data = Parcel.obtain();
            try {
                FileInputStream stream = new FileInputStream(pkgFile);
                int pos = (int) pkgFile.length();

                byte[] bytes = new byte[pos];

                int size = stream.read(bytes);
                stream.close();

                if (size != pos) {
                    throw new IOException(StringFog.decrypt(new byte[]{}, new byte[]{}));

                }

                data.unmarshall(bytes, 0, pos);
                data.setDataPosition(0);
                // 读取头部信息，看是否正确
                if (!verifyMagic(data)) {
                    throw new IOException(StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                // 目前的版本
                int fileVersion = data.readInt();

                // The first pass fills PACKAGE_CACHE so that each deletePackageInfoItem call in
                // the second pass rewrites the file with the entries still left.
                loadOldFrameworkPackageCache(data, fileVersion);
                // The first pass used up the records, so the parcel is rewound and the header read
                // again before the same records are read for installing.
                data.setDataPosition(0);
                if (!verifyMagic(data)) {
                    throw new IOException(StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                fileVersion = data.readInt();
                // 读取数据并加载
                readPersistenceData(data, fileVersion);

            } catch (Exception e) {
                if (!(e instanceof FileNotFoundException)) {
                    e.printStackTrace();
                }
                return -1;
            } finally {
                data.recycle();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;

        }

    }

    /**
     * Same join as getAppDataDir(String, String), with the number written as text.
     */
    public File getAppDataDir(String packageName, int n) {
        String path = PathUtils.DEFAULT.join(packageName, String.valueOf(n));
        Objects.requireNonNull(path);
        return new File(path);
    }

    // 遍历包并进行安装
    public void readPersistenceData(Parcel stream, int fileVersion) {
        // Handles only version 6: reads a count and that many PackageConfig records, loads each
        // one, and deletes the old files and cache entry only for those whose load succeeded.
        int N;
        Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (fileVersion != 6) {
            return;
        }
        N = stream.readInt();
        while (N-- > 0) {
            PackageConfig pc = new PackageConfig(fileVersion, stream);

            // 安装该包
            if (loadPackage(pc)) {
                // A package that is not loaded keeps its files and its cache entry, so it stays in
                // the rewritten list file.
                Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + pc.packageName);
                // 删除某个包的所有文件（物理和数据目录之类的）
                deleteAllPackageFiles(pc);
                // 删除map的信息
                deletePackageInfoItem(pc.packageName);
            }
        }
    }

    /**
     * Removes the entry and then rewrites the whole list file with magic, version 6 and the
     * remaining configs while holding the lock, so the file matches the cache; a write failure is
     * only printed, and the entry stays removed.
     */
    public void deletePackageInfoItem(String pkg) {
        synchronized (PACKAGE_CACHE) {
            PACKAGE_CACHE.remove(pkg);
            Parcel data = Parcel.obtain();
            try {
                data.writeCharArray(MAGIC);
                data.writeInt(6);
                writePersistenceData(data);
                File file = HECconfig.getPackageListFile();
                // FileOutputStream truncates the existing file, so the old contents are fully
                // replaced.
                FileOutputStream stream = new FileOutputStream(file);
                stream.write(data.marshall());
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                data.recycle();
            }
        }
    }


    /**
     * Writes the entry count and then each entry's PackageConfig, the layout the two readers
     * expect after the header; it relies on every entry's mExtras being a PackageConfig, as
     * loadPackageInfoItem sets.
     */
    public void writePersistenceData(Parcel stream) {
        synchronized (PACKAGE_CACHE) {
            stream.writeInt(PACKAGE_CACHE.size());
            for (HEPkgParserInfo pkgParserInfo : PACKAGE_CACHE.values()) {
                final PackageConfig pi = (PackageConfig) pkgParserInfo.mExtras;
                pi.writeToParcel(stream, 0);
            }

        }
    }

    /**
     * Counts as installed whenever the host returns package info with flags 0; any error counts as
     * not installed.
     */
    public boolean isInnerAppInstalled(String packageName) {
        return getInnerAppPackageInfo(packageName, 0) != null;
    }

    public int syncToExt(String packagename) {
        return HostPackageManager.get().syncToExt(packagename);
    }

    public String[] getInstalledUserName(String pkg) {
        return PathUtils.DEFAULT.getUserNames(pkg);
    }

    /**
     * If userName is among the package's users, the last remaining user gets a full uninstall and
     * otherwise only that user is removed; a null list or unknown user returns a fixed decoded
     * string.
     */
    public String uninstallAppAsMuti(String userName, String pkg) {
        String[] userNames = PathUtils.DEFAULT.getUserNames(pkg);
        if (userNames != null && CollectionUtils.contains(userNames, userName)) {
            if (userNames.length <= 1)
                return uninstallAppFully(pkg);
            else
                return HostPackageManager.get().uninstallAsUser(userName, pkg);
        } else return StringFog.decrypt(new byte[]{}, new byte[]{});

    }

    /**
     * Returns the host's result string, or null if the call throws.
     */
    public String uninstallAppFully(String pkg) {
        try {
            return HostPackageManager.get().uninstallPackage(pkg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Copies the file at apkPath to the dex file name under the app's files dir, root dir, user
     * dir, package and user name, creating missing dirs. It then gives the host's SdCardPaths a
     * URI for the source and returns its copyFromUri result. Any exception is logged and false
     * returned.
     */
    public boolean savePatchDex(String packageName, String userName, String apkPath) {
        boolean isSuccess = false;
        try {
            File fp_basedir = Paths.get(HostEnvironment.INSTANCE.getContext().getFilesDir().getPath(), PathNames.DEFAULT.rootDirName()).toFile();
            if (fp_basedir.exists() == false)
                fp_basedir.mkdirs();
            File father = Paths.get(fp_basedir.getPath(), PathNames.DEFAULT.userDirName(), packageName, userName).toFile();
            if (father.exists() == false)
                father.mkdirs();
            File patchDexFile = Paths.get(father.getPath(), PathNames.DEFAULT.dexFileName()).toFile();

            StreamUtil.copyStream(new FileInputStream(apkPath), patchDexFile, true);
            Boolean isFileCopied = true;
            if (isFileCopied){
                Uri uri;
                // From API 23 a FileProvider content URI is used, and read and write access is
                // granted to the Ext package so it can open it; earlier versions use a plain file
                // URI.
                if (Build.VERSION.SDK_INT >= 23) {
                    uri = FileProvider.getUriForFile(HostEnvironment.INSTANCE.getContext(), HostEnvironment.INSTANCE.getConfig().getMainAuthorityPrefix()+StringFog.decrypt(new byte[]{}, new byte[]{}), new File(apkPath));
                    HostEnvironment.INSTANCE.getContext().grantUriPermission(HostEnvironment.INSTANCE.getConfig().getExtPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                } else {
                    uri = Uri.fromFile(new File(apkPath));
                }

                return SdCardPaths.get().copyFromUri(uri, patchDexFile.getAbsolutePath());
            }else{
                Logger.warn(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

        } catch (Exception e) {
            Logger.error(e);
        }

        return isSuccess;
    }

}
