/*
 * Keeps fixed package-name sets and two file lists, all filled once by the static initializer, and
 * runs a staged setup into an app-private directory. installGApps first copies the sApkList assets
 * through checkApks, then downloads the sGAppsList packages through checkGApps. Only when both
 * stages return the fixed decoded string it compares against does it install each matching file
 * with doInstall and then delete it. Each stage returns a message string, which the caller gets
 * back unchanged. The membership checks read GOOGLE_APP and GOOGLE_SERVICE, while uninstallGapps
 * and isInstalledGoogleService delegate to FozaPackageManager's singleton.
 */
package lu.torrarix.foza.SuperAPI;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.widget.Toast;

import app.crypto.FileUtils;
import app.crypto.Logger;
import io.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lu.torrarix.fozacompatibility.FozaPackageManager;
import lu.torrarix.fozacompatibility.StringFog;

public class GmsSupport {
    public static final String GMS_PKG = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String GSF_PKG = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String VENDING_PKG = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String EXTRA_PKG = StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String TAG = "GmsSupport";
    public static final HashSet<String> GOOGLE_APP = new HashSet();
    public static final HashSet<String> GOOGLE_SERVICE = new HashSet();
    /**
     * Union of GOOGLE_APP and GOOGLE_SERVICE, copied once by the static block after both are
     * filled, so later changes to those two sets do not show up here.
     */
    public static final HashSet<String> GMS_PKGS = new HashSet();
    public static final Set<String> APP_HIDEN_SET = new HashSet();
    /**
     * The initial capacities 2 and 3 match the number of entries the static block adds to each
     * list.
     */
    public static final List<String> sApkList = new ArrayList(2);
    public static final List<String> sGAppsList = new ArrayList(3);

    /**
     * Returns a message string on every path that catches, including exceptions. The order matters
     * because installation scans the directory, so both the asset copies and the downloads must
     * land there first.
     */
    public static String installGApps(Activity act) {
        // getDir with mode 0 returns a private directory in the app's data area and creates it if
        // needed; the exists check is a second guard.
        File gAppsDir = act.getDir(StringFog.decrypt(new byte[]{}, new byte[]{}), 0);
        if (!gAppsDir.exists()) {
            gAppsDir.mkdirs();
        }

        try {
            // Stage one: any result other than the fixed decoded marker means an asset copy
            // failed, so the method logs it and stops before downloading anything.
            String result = checkApks(act, gAppsDir);
            if (!StringFog.decrypt(new byte[]{}, new byte[]{}).equals(result)) {
                Logger.info(result);
                return result;
            } else {
                // Stage two runs only after every asset was copied, and the same marker comparison
                // decides whether to go on.
                result = checkGApps(gAppsDir);
                if (!StringFog.decrypt(new byte[]{}, new byte[]{}).equals(result)) {
                    Logger.info(result);
                    return result;
                } else {
                    // listFiles returns null if the directory cannot be listed. That case gets its
                    // own message rather than an empty loop.
                    File[] apks = gAppsDir.listFiles();
                    if (apks == null) {
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}));
                        return StringFog.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        for (File file : apks) {
                            // Only names with the decoded suffix are installed. Each is deleted
                            // right after doInstall returns, so a later run must copy or download
                            // it again.
                            if (file.getName().endsWith(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                                doInstall(file, act);
                                FileUtils.delete(file);
                            }
                        }

                        return StringFog.decrypt(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from copying, downloading or installing is logged and turned into a
            // fixed message, so it is not propagated to the caller.
            Logger.error("" + e);
            return StringFog.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * True if the name is in either set. A null name just returns false unless null was added.
     */
    public static boolean isGoogleAppOrService(String packageName) {
        return GOOGLE_APP.contains(packageName) || GOOGLE_SERVICE.contains(packageName);
    }

    public static boolean isGoogleService(String packageName) {
        return GOOGLE_SERVICE.contains(packageName);
    }

    public static void uninstallGapps() {
        // Removes five packages through FozaPackageManager: the three named constants plus two
        // more decoded names. No call depends on another's result.
        FozaPackageManager.get().uninstallAppFully(VENDING_PKG);
        FozaPackageManager.get().uninstallAppFully(GMS_PKG);
        FozaPackageManager.get().uninstallAppFully(GSF_PKG);
        FozaPackageManager.get().uninstallAppFully(StringFog.decrypt(new byte[]{}, new byte[]{}));
        FozaPackageManager.get().uninstallAppFully(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static boolean isInstalledGoogleService() {
        // Checks only GMS_PKG; the other packages that uninstallGapps removes are not consulted.
        return FozaPackageManager.get().isInnerAppInstalled(GMS_PKG);
    }

    // Fetches each package of sGAppsList into baseDir; a negative status stops at that package.
    public static String checkGApps(File baseDir) {
        for (String gApp : sGAppsList) {
            String url;
            // The URL depends on whether the process is 64-bit and on whether SDK_INT is at least
            // 23. That gives four branches, each built by appendDecoded from its own byte pair and
            // the package name.
            if (!android.os.Process.is64Bit()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    url = StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), gApp);
                } else {
                    url = StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), gApp);
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                url = StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), gApp);
            } else {
                url = StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), gApp);
            }

            // The file is saved in baseDir under the package name itself. Statuses -2, -1 and -3
            // each return their own message built around the package name. Any other value, such
            // as 0, counts as done, and the loop moves to the next package.
            int result = Downloader.download(url, new File(baseDir, gApp), StringFog.decrypt(new byte[]{}, new byte[]{}));
            if (result == -2) {
                return StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(),
                        StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), gApp));
            }

            if (result == -1) {
                return StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(),
                        StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), gApp));
            }

            if (result == -3) {
                return StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(),
                        StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), gApp));
            }
        }

        // Reached only when no download returned -1, -2 or -3, and also when sGAppsList is empty.
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    // Copies each asset of sApkList into baseDir; stops at the first one that fails.
    public static String checkApks(Context context, File baseDir) {
        AssetManager assets = context.getAssets();
        for (String apk : sApkList) {
            // A false return from copyAsset is the only failure checked here. An exception thrown
            // by it propagates to the catch in installGApps.
            if (!FileUtils.copyAsset(assets, apk, baseDir)) {
                return StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(),
                        StringFog.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder(), apk));
            }
        }

        // Also returned when sApkList is empty.
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public static void doInstall(File apk, final Activity act) {
        // Passes the file path to the FozaInnerAppInstaller singleton with a callback and flag 0.
        // handleInstallAppInfo ignores the package info it receives.
        FozaInnerAppInstaller.getInstance().installSync(apk.getAbsolutePath(), new FozaInstallerCallback() {
            @Override
            public void handleInstallAppInfo(PackageInfo pi) {
            }

            @Override
            public void afterInstall(int result) {
                // The toast is posted through runOnUiThread so it shows on the main thread
                // whichever thread calls afterInstall. The 0 is Toast.LENGTH_SHORT, and
                // convertResult turns the numeric result into text appended to a decoded prefix.
                act.runOnUiThread(() -> {
                    Toast.makeText(act, StringFog.decrypt(new byte[]{}, new byte[]{}) + FozaInnerAppInstaller.getInstance().convertResult(result), 0).show();
                });
            }
        }, 0);
    }

    static {
        // Runs once at class load, before any static method can run, so every set and list is
        // filled before installGApps or the checks read them. Entries that decode to the same
        // string collapse in the HashSets, so a set can end up smaller than its number of add
        // calls.
        GOOGLE_APP.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_APP.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_APP.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_APP.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        GOOGLE_SERVICE.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        // GMS_PKGS is built only after both source sets are complete; moving these lines up would
        // leave it partial.
        GMS_PKGS.addAll(GOOGLE_APP);
        GMS_PKGS.addAll(GOOGLE_SERVICE);
        sApkList.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        sApkList.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        sGAppsList.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        sGAppsList.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        sGAppsList.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        APP_HIDEN_SET.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        APP_HIDEN_SET.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        APP_HIDEN_SET.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        APP_HIDEN_SET.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        APP_HIDEN_SET.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
        APP_HIDEN_SET.add(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }
}
