/*
 * Prepares and installs a bundle of packages kept as assets, and answers lookups over the
 * package-name sets built in the static initializer. installGApps drives the flow: installApks
 * copies each entry of sApkList out of the assets, checkGApps runs each entry of sGAppsList
 * through PathCheck, and each matching file left in the directory goes to doInstall and is then
 * deleted. Each step reports its outcome as a returned string that is compared against a decoded
 * value, so the steps run in that order and stop at the first mismatch. uninstallGapps removes a
 * fixed set of packages through VFPackageManager.
 */
package com.bradaro.api.SuperAPI;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.android.dx.stock.OooO00o;
import com.bradaro.api.compatibility.VFPackageManager;

import decoder.StringDecoder;

import codec.StringCodec;

import pathcheck.PathCheck;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.crypto.Logger;

import packages.PackageFilter;

public class GmsSupport {
    public static final String LOG_TAG = "GmsSupport";
    public static final String GMS_PKG =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String GSF_PKG =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String VENDING_PKG =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String EXTRA_PKG =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Filled once in the static block below; GMS_PKGS is the union of this set and GOOGLE_SERVICE,
     * so it holds fewer entries than the two together if they share names.
     */
    public static final HashSet<String> GOOGLE_APP = new HashSet<String>();
    public static final HashSet<String> GOOGLE_SERVICE = new HashSet<String>();
    /**
     * Built only from the two sets above at class load, so later additions to either set do not
     * appear here.
     */
    public static final HashSet<String> GMS_PKGS = new HashSet<String>();
    public static final Set<String> APP_HIDEN_SET = new HashSet<String>();
    /**
     * Asset paths copied by installApks; the capacity hint of 2 matches the two entries added
     * below, though the public list stays mutable.
     */
    public static final List<String> sApkList = new ArrayList<>(2);
    /**
     * File names checked by checkGApps; each is appended to a prefix chosen by ABI and SDK level
     * and is also used as the target name inside the install directory.
     */
    public static final List<String> sGAppsList = new ArrayList<>(3);
    static {
        GOOGLE_APP.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_APP.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_APP.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_APP.add(StringDecoder.decode(new byte[] {}, new byte[] {}));

        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        GOOGLE_SERVICE.add(StringDecoder.decode(new byte[] {}, new byte[] {}));

        GMS_PKGS.addAll(GOOGLE_APP);
        GMS_PKGS.addAll(GOOGLE_SERVICE);

        sApkList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sApkList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));

        sGAppsList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sGAppsList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sGAppsList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));

        APP_HIDEN_SET.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        APP_HIDEN_SET.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        APP_HIDEN_SET.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        APP_HIDEN_SET.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        APP_HIDEN_SET.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        APP_HIDEN_SET.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Resolves only the parent canonically, then compares the file's own canonical and absolute
     * forms, so a difference means the last path element is a link. Resolving the parent first
     * keeps a link higher up the path from marking every child as a link. Throws
     * NullPointerException on null and IOException if canonical resolution fails.
     */
    public static boolean isSymlink(File file) throws IOException {
        if (file == null)
            throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        File fileInCanonicalDir = null;
        // A file with no parent is compared as given.
        if (file.getParent() == null) {
            fileInCanonicalDir = file;
        } else {
            File canonicalDir = file.getParentFile().getCanonicalFile();
            fileInCanonicalDir = new File(canonicalDir, file.getName());
        }
        return !fileInCanonicalDir.getCanonicalFile().equals(fileInCanonicalDir.getAbsoluteFile());
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete call; null or missing
     * targets return at once, and a failed delete goes unnoticed because the boolean result is
     * dropped.
     */
    public static void deleteDir(File dir) {
        if (null == dir) {
            return;
        }
        if (!dir.exists()) {
            return;
        }

        if (dir.isDirectory()) {
            boolean is_sym = false;
            try {
                // If the link check throws, is_sym stays false and the directory is traversed like
                // a normal one.
                is_sym = isSymlink(dir);
            } catch (Exception e) {}
            // Symlinked directories are not descended into
            if (!is_sym) {
                String[] filePaths = dir.list();
                // list() returns null on an I/O error; the directory itself is still passed to
                // delete below.
                if (null != filePaths) {
                    for (String path : filePaths) {
                        deleteDir(new File(dir, path));
                    }
                }
            }
        }

        // For a symlinked directory this removes only the link, because its contents were not
        // visited.
        dir.delete();
    }

    public static boolean isGoogleAppOrService(String packageName) {
        return GOOGLE_APP.contains(packageName) || GOOGLE_SERVICE.contains(packageName);
    }

    public static boolean isGoogleService(String packageName) {
        return GOOGLE_SERVICE.contains(packageName);
    }

    /**
     * Asks PackageFilter only about the package held in GMS_PKG; the other names in the sets are
     * not checked.
     */
    public static boolean isInstalledGoogleService() {
        return PackageFilter.get().isAppInstalled(GMS_PKG);
    }

    /**
     * Returns the first mismatching result from installApks or checkGApps, a decoded message when
     * the directory cannot be listed, and otherwise a final decoded string. That final string is
     * also returned when any step throws, since the exception is only logged.
     */
    public static String installGApps(Activity activity) {
        // getDir with mode 0 gives an app-private directory and normally creates it; mkdirs covers
        // the case where it is still absent.
        File files = activity.getDir(
                StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        if (!files.exists()) {
            files.mkdirs();
        }

        try {

            String result = installApks(activity, files);
            if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(result)) {
                Logger.info(result);
                return result;
            }

            result = checkGApps(files);
            if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(result)) {
                Logger.info(result);
                return result;
            }

            // listFiles returns null when the directory cannot be read, which is reported as a
            // result of its own.
            File[] apks = files.listFiles();
            if (apks == null) {
                Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}));
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            // Every file in the directory is examined, including those written by installApks;
            // each matching file is deleted right after doInstall returns, so a later run copies
            // the assets again.
            for (File f : apks) {
                if (f.getName().endsWith(
                        StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    doInstall(f, activity);
                    deleteDir(f);
                }
            }
        } catch (Exception e) {
            Logger.error(e + "");
        }

        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Passes the absolute path to installSync with the arguments 0 and true. afterInstall posts a
     * short toast, made of a decoded prefix followed by convertResult(code), through
     * runOnUiThread, so it is shown on the UI thread whichever thread delivers the callback.
     * handleInstallAppInfo ignores the package info.
     */
    public static void doInstall(final File file, final Activity activity) {
        VFInnerAppInstaller.getInstance().installSync(file.getAbsolutePath(),
                new VFInstallerCallback() {

                    @Override
                    public void afterInstall(final int code) {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(activity,
                                        (StringDecoder.decode(new byte[] {}, new byte[] {})) +
                                                VFInnerAppInstaller.getInstance().convertResult(code),
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                    }

                    @Override
                    public void handleInstallAppInfo(PackageInfo info) {

                    }
                }, 0, true);
    }

    /**
     * Ignores null and swallows any exception from close, so it can sit in finally blocks without
     * replacing the outcome of the work before it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Copies the asset into dstDir under the asset's last path segment in 16 KiB chunks,
     * overwriting any file of that name. Returns true only after the whole stream is written; an
     * IOException is logged and yields false, which can leave a partly written file behind.
     */
    public static boolean inflateAsset(AssetManager am, String path, File dstDir) {
        boolean result = false;
        InputStream open = null;
        FileOutputStream fos = null;
        try {
            open = am.open(path);
            String apkName = new File(path).getName();

            File dstFile = new File(dstDir, apkName);
            fos = new FileOutputStream(dstFile);
            byte[] buff = new byte[16384];
            int len = 0;
            while ((len = open.read(buff)) != -1) {
                fos.write(buff, 0, len);
            }
            result = true;
        } catch (IOException e) {
            Log.i(LOG_TAG, "", e);
        } finally {
            // Both streams are closed whether or not copying succeeded; either may still be null
            // if opening the asset or creating the output file failed.
            closeQuietly(open);
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * Stops at the first asset that fails to copy and returns a message built from that asset
     * path; assets copied before it stay in dir. If every copy succeeds, returns a fixed decoded
     * string.
     */
    public static String installApks(Context context, File dir) {
        AssetManager am = context.getAssets();
        for (String apk : sApkList) {
            boolean installed = inflateAsset(am, apk, dir);
            if (!installed) {
                return StringCodec.build(new byte[] {}, new byte[] {},
                        OooO00o.OooO00o(new byte[] {}, new byte[] {}, new StringBuilder(), apk));
            }
        }
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * For each name, builds a source path from one of four decoded prefixes, picked by process
     * bitness and by whether SDK_INT is at least 23, and asks PathCheck to check it against the
     * same name in dir. Statuses -1, -2 and -3 each end the loop with a message built from the
     * name; any other status moves on, and a fixed decoded string is returned when no name fails.
     */
    public static String checkGApps(File dir) {
        String allPath = null;
        for (String gAppApk : sGAppsList) {
            // Source path depends on the process ABI and the SDK level
            allPath = (!android.os.Process.is64Bit() ? (Build.VERSION.SDK_INT >= 23
                    ? (StringDecoder.decode(new byte[] {}, new byte[] {}) + gAppApk)
                    : (StringDecoder.decode(new byte[] {}, new byte[] {}) + gAppApk))
                    : (Build.VERSION.SDK_INT >= 23
                    ? (StringDecoder.decode(new byte[] {}, new byte[] {}) + gAppApk)
                    : (StringDecoder.decode(new byte[] {}, new byte[] {}) + gAppApk)));
            int status = PathCheck.check(allPath, new File(dir, gAppApk),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));

            // The three failure codes are tested separately, so each can yield its own message for
            // the same file name.
            if (status == -2) {
                return StringCodec.build(new byte[] {}, new byte[] {},
                        OooO00o.OooO00o(new byte[] {}, new byte[] {}, new StringBuilder(), gAppApk));
            }
            if (status == -1) {
                return StringCodec.build(new byte[] {}, new byte[] {},
                        OooO00o.OooO00o(new byte[] {}, new byte[] {}, new StringBuilder(), gAppApk));
            }

            if (status == -3) {
                return StringCodec.build(new byte[] {}, new byte[] {},
                        OooO00o.OooO00o(new byte[] {}, new byte[] {}, new StringBuilder(), gAppApk));
            }

        }
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Fully uninstalls VENDING_PKG, GMS_PKG and GSF_PKG, then two further decoded names, one after
     * another; the sets above are not consulted, so only these five names are passed.
     */
    public static void uninstallGapps() {
        VFPackageManager.get().uninstallAppFully(VENDING_PKG);
        VFPackageManager.get().uninstallAppFully(GMS_PKG);
        VFPackageManager.get().uninstallAppFully(GSF_PKG);
        VFPackageManager.get().uninstallAppFully(StringDecoder.decode(new byte[] {}, new byte[] {}));
        VFPackageManager.get().uninstallAppFully(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
