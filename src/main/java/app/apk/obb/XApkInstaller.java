/*
 * Reads split-APK archives and hands them to the install screen. parseXApkMeta opens the archive
 * and takes package details from the first JSON metadata entry it finds. It also collects the
 * inner .apk entries, the icon.png entry and whether only 64-bit libraries are present. updateMeta
 * runs that on BackgroundExecutor, applies a caller's icon path and name, and calls installApks.
 * installApks reports start, resolves an icon file and passes the entry names and archive path to
 * XApkInstallLauncher, then reports finish or an error code through the task's callback.
 */
package app.apk.obb;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.callback.ItemClickListener;
import app.crypto.BackgroundExecutor;
import app.crypto.StreamUtil;
import app.dialog.NoticeDialog;
import app.dialog.BaseDialog;
import app.crypto.SdkUtils;
import app.xapk.listener.XApkListener;
import app.xapk.listener.XApkObbCallback;
import app.xapk.parse.apks.ParseTask;
import app.xapk.ui.XApkInstallLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

@TargetApi(21)
public class XApkInstaller {
    public static final String TAG = "d";
    public static final XApkInstaller INSTANCE;
    /**
     * Tried in this order by parseXApkMeta; the first entry that yields a bean wins.
     */
    public static final String META_V1_FILE = "meta.sai_v1.json";
    public static final String META_V2_FILE = "meta.sai_v2.json";
    public static final String MANIFEST_FILE = "manifest.json";


    static {
        INSTANCE = new XApkInstaller();
    }

    /**
     * When isCustomRom is false, onFailure runs at once and no dialog appears. Otherwise the
     * negative button calls onFailure and the positive one calls onSuccess.
     */
    public static void showMiuiInstallTip(Context context, final XApkListener listener) {
        if (!SdkUtils.isCustomRom()) {
            listener.onFailure();
            return;
        }
        new NoticeDialog.Builder(context)
                .setTitle(R.string.playmods_dlg_capk_split_install_miui_tip)
                .setNegativeText(R.string.playmods_dlg_capk_split_install_miui_already_closed)
                .setNegativeListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BaseDialog holder) {
                        listener.onFailure();
                    }
                })
                .setPositiveText(R.string.playmods_dlg_capk_split_install_miui_course)
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BaseDialog holder) {
                        listener.onSuccess();
                    }
                })
                .show();
    }

    /**
     * Copies in 8192-byte chunks and checks isFinishing after each read, so a cancel leaves the
     * output partly written; neither stream is closed here. A 20000-byte input gives three
     * progress calls, with lastChunk 8192, 8192 and 3616, while copiedBytes reaches 20000.
     */
    public static void copyWithProgress(ParseTask task, InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = in.read(buffer, 0, 8192)) != -1) {
            if (task.callback.isFinishing()) {
                return;
            }
            out.write(buffer, 0, bytesRead);
            task.copiedBytes += bytesRead;
            task.lastChunk = bytesRead;
            task.callback.onUnpackProgress(task);
        }
    }

    /**
     * The bean comes from meta.sai_v2.json, then meta.sai_v1.json, then manifest.json, and otherwise is a new empty
     * ParseTask. On an exception it returns the bean as filled so far, or null if no bean exists
     * yet.
     */
    public static ParseTask parseXApkMeta(File file) {
        ParseTask bean = null;
        try {
            ZipFile archive = new ZipFile(file);
            bean = (ParseTask) LibAbiDetector.readJsonEntry(archive, META_V2_FILE, ParseTask.class);
            if (bean == null) {
                bean = (ParseTask) LibAbiDetector.readJsonEntry(archive, META_V1_FILE, ParseTask.class);
            }
            if (bean == null) {
                bean = (ParseTask) LibAbiDetector.readJsonEntry(archive, MANIFEST_FILE, ParseTask.class);
            }
            if (bean == null) {
                bean = new ParseTask();
            }
            bean.file = file;
            // Holds the OR of detectAbiLevel over every entry name; a result of exactly 2 marks
            // the archive as 64-bit only.
            int abi = 0;
            List<FileHeader> entries = archive.getFileHeaders();
            // Cleared so the list holds only entries found in this archive, whatever the parsed
            // JSON carried.
            bean.apkEntries.clear();
            for (FileHeader entry : entries) {
                String name = entry.getFileName();
                abi |= LibAbiDetector.detectAbiLevel(name);
                // Any name ending in .apk counts, in any folder, while the icon must be exactly
                // icon.png at the root.
                if (name.endsWith(".apk")) {
                    bean.apkEntries.add(entry);
                    bean.totalSize += entry.getUncompressedSize();
                } else if (name.equals("icon.png")) {
                    bean.iconEntry = entry;
                }
            }
            // only 64-bit libraries found
            if (2 == abi) {
                bean.only64Bit = true;
            }
            // A total of zero, for instance with no .apk entries, becomes Integer.MAX_VALUE.
            if (bean.totalSize == 0) {
                bean.totalSize = Integer.MAX_VALUE;
            }
            // The open archive stays on the bean so installApks can read the icon entry. When an
            // exception ends parsing early, this is never set.
            bean.archive = archive;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * If parseXApkMeta returns null, setting callback throws and the catch reports onError(-2). A
     * non-empty iconPath or appName replaces the metadata value.
     */
    public static void updateMeta(final File file, final String iconPath, final String appName, final XApkObbCallback callback) {
        BackgroundExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    ParseTask bean = parseXApkMeta(file);
                    bean.callback = callback;
                    if (!TextUtils.isEmpty(iconPath)) {
                        bean.iconPath = iconPath;
                    }
                    if (!TextUtils.isEmpty(appName)) {
                        bean.appName = appName;
                    }
                    installApks(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(-2);
                    }
                }
            }
        });
    }

    @Permission(failRun = true, isRunMainThread = false, needStorageOK = true)
    public static void installApks(ParseTask task) {
        try {
            // callback is used without a null check, so the task must carry one, as updateMeta
            // ensures.
            task.callback.onUnpackStart(task);
            String iconSaved = "";
            // A given iconPath wins. Otherwise icon.png is extracted into images under the
            // external cache dir as packageName_versionName_versionCode.png. Any failure leaves
            // iconSaved empty while the install goes on.
            if (!TextUtils.isEmpty(task.iconPath)) {
                iconSaved = task.iconPath;
            } else if (task.iconEntry != null) {
                ZipInputStream source = null;
                try {
                    source = task.archive.getInputStream(task.iconEntry);
                    File dir = new File(LibApplication.instance.getExternalCacheDir(), "images");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, String.format("%s_%s_%s.png", task.packageName, task.versionName, task.versionCode));
                    // Rejects a file name whose package or version text resolves outside the
                    // images folder. The IOException lands in the catch below, so only the icon is
                    // lost.
                    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Icon path outside cache directory: " + file);
                    }
                    StreamUtil.writeImage(source, new FileOutputStream(file), true);
                    iconSaved = file.getAbsolutePath();
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            // These are paths inside the archive, not extracted files; an empty list is passed as
            // null.
            List<String> pathList = new ArrayList<>();
            if (task.apkEntries != null && !task.apkEntries.isEmpty()) {
                for (FileHeader entry : task.apkEntries) {
                    pathList.add(entry.getFileName());
                }
            }
            XApkInstallLauncher.startInstall(
                    LibApplication.instance,
                    task.packageName,
                    task.appName,
                    iconSaved,
                    pathList.isEmpty() ? null : pathList.toArray(new String[0]),
                    task.file.getAbsolutePath(),
                    task.launchFlag);
            task.callback.onUnpackFinish(task);
        } catch (Throwable t) {
            t.printStackTrace();
            if (t instanceof IOException) {
                task.callback.onError(-2);
            } else {
                task.callback.onError(-1);
            }
        }
    }
}
