/*
 * Unpacks an XAPK-style zip: parseArchive sorts its entries into APK, OBB, data and sdcard groups
 * and totals their sizes, then openArchiveAsync runs a fixed chain on a background handler. Sdcard
 * entries are copied first, then OBB, then data, each step handing control to the next by a
 * Runnable or a direct call, and the APK entries finally go to XApkInstaller.installApks. All
 * steps share one ObbTask: they add written bytes to bytesDone and unreportedBytes, poll
 * callback.isFinishing() to stop early, and send errors through reportFailure.
 */
package app.apk.obb;

import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.lib.annotation.AndroidDataPermission;
import com.dalbera.lib.annotation.AndroidDataPermissionBean;
import com.dalbera.lib.annotation.Permission;

import app.apk.install.LocalAppInfo;
import app.xapk.listener.XApkObbAdapter;
import app.xapk.listener.XApkTaskCallback;
import app.xapk.parse.apks.ParseTask;
import app.apk.model.xapk.ArchiveEntry;
import app.xapk.task.install.ObbTask;
import app.callback.NoOpTransferCallback;
import app.callback.NullStreamProvider;
import app.callback.TransferCallback;
import app.crypto.BackgroundExecutor;
import app.crypto.Logger;
import app.crypto.SdkUtils;
import app.crypto.StreamUtil;
import app.json.JsonParser;
import app.storage.FileOutputs;
import app.storage.FileRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

/**
 * XAPK 数据拷贝器。
 */
public class ObbDataCopier {

    private static final String TAG = ObbDataCopier.class.getSimpleName();

    public static void startCopy(final ObbTask task) throws Exception {
        copySdcardEntries(task);
    }

    public static void runDataCheck(final ObbTask task) throws Exception {
        checkDataThenCopy(task);
    }

    public static void notifyFailure(final ObbTask task, final Exception e) {
        reportFailure(task, e);
    }

    public static void checkApkThenCopy(final ObbTask task) throws Exception {
        checkAndCopyApk(task);
    }

    /**
     * Copies in 1 MiB chunks and checks for cancel before each write, so at most one more chunk is
     * read after a cancel. Each chunk adds to both byte counters and fires onObbProgress, so a 2.5
     * MiB entry gives three progress calls of 1, 1 and 0.5 MiB.
     */
    public static void pipeStream(final ObbTask task, InputStream input, OutputStream output) throws Exception {
        byte[] buffer = new byte[1024 * 1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            if (task.callback.isFinishing()) {
                return;
            }
            output.write(buffer, 0, bytesRead);
            task.bytesDone += bytesRead;
            task.unreportedBytes += bytesRead;
            task.callback.onObbProgress(task);
        }
        // Streams are closed here only when the input has been read to the end; on a cancel the
        // callers' try blocks close them.
        output.close();
        input.close();
    }

    /**
     * First step of the copy chain: writes each sdcard entry under external storage, then moves on
     * to checkObbThenCopy. A cancel seen after an entry ends the chain without continuing, and any
     * exception is reported through reportFailure rather than thrown.
     */
    @Permission(needStorageOK = true, isRunMainThread = false, failRun = true)
    public static void copySdcardEntries(final ObbTask task) throws Exception {
        try {
            if (task.sdcardEntries != null && !task.sdcardEntries.isEmpty()) {
                for (ArchiveEntry entry : task.sdcardEntries) {
                    File target = resolveStorageTarget(entry.relativePath);
                    // Parent directories must exist before FileOutputStream opens the target, or
                    // the open fails.
                    target.getParentFile().mkdirs();
                    try (FileOutputStream fos = new FileOutputStream(target);
                         ZipInputStream is = task.archive.getInputStream(entry.zipEntry)) {
                        pipeStream(task, is, fos);
                    }
                    // Checked after the try block so both streams are closed before returning on
                    // cancel, since pipeStream returns without closing them.
                    if (task.callback.isFinishing()) {
                        return;
                    }
                }
            }
            checkObbThenCopy(task);
        } catch (Exception e) {
            reportFailure(task, e);
            e.printStackTrace();
        }
    }

    /**
     * Direct-write path used when SdkUtils.isAndroidR() is false: fromObb picks obbEntries or
     * dataEntries, and nextStep runs only after every entry is copied without cancel or error. The
     * list is not null-checked here; both callers return early on a null or empty list.
     */
    @Permission(needStorageOK = true, isRunMainThread = false, failRun = true)
    public static void copyFileEntries(final ObbTask task, final boolean fromObb, final Runnable nextStep) throws Exception {
        Logger.debug(TAG, "copyFile", task);
        try {
            List<ArchiveEntry> entries = fromObb ? task.obbEntries : task.dataEntries;
            for (ArchiveEntry entry : entries) {
                File target = resolveStorageTarget(entry.relativePath);
                target.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(target);
                     ZipInputStream in = task.archive.getInputStream(entry.zipEntry)) {
                    pipeStream(task, in, out);
                }
                if (task.callback.isFinishing()) {
                    return;
                }
            }
            if (nextStep != null) {
                nextStep.run();
            }
        } catch (Exception e) {
            reportFailure(task, e);
            e.printStackTrace();
        }
    }

    /**
     * Path taken when SdkUtils.isAndroidR() is true: outputs go through FileOutputs with a
     * per-call record cache that prepare sets up for the package, and one 8 KiB buffer is reused
     * for every entry. Progress comes from the transfer callback's onUpdate, which adds each
     * reported written count to the task's counters.
     */
    public static void copyFileEntriesScoped(final ObbTask task, final boolean fromObb, final Runnable nextStep) throws Exception {
        Logger.debug(TAG, "copyFileAndroidR", task);
        final HashMap<String, FileRecord> scopedCache = new HashMap<>();
        FileOutputs.prepare(scopedCache, fromObb, task.packageName);
        List<ArchiveEntry> entries = fromObb ? task.obbEntries : task.dataEntries;
        final byte[] buffer = new byte[8 * 1024];
        for (final ArchiveEntry entry : entries) {
            ZipInputStream input = null;
            try {
                input = task.archive.getInputStream(entry.zipEntry);
                ObbDataCopier.copyStreamToFile(scopedCache, buffer, true, input,
                    resolveStorageTarget(entry.relativePath),
                    new NoOpTransferCallback() {
                        @Override
                        public boolean isCancelled() {
                            return task.callback.isFinishing();
                        }
                        @Override
                        public void onUpdate(long written, long drained, boolean done) {
                            task.bytesDone += written;
                            task.unreportedBytes += written;
                            task.callback.onObbProgress(task);
                        }
                    });
            } catch (Exception e) {
                // The input is closed here because copyStreamToFile closes it only after a normal
                // return; the error is reported and nextStep is skipped, which ends the chain.
                e.printStackTrace();
                StreamUtil.closeQuietly(input);
                reportFailure(task, e);
                return;
            }
            if (task.callback.isFinishing()) {
                return;
            }
        }
        if (nextStep != null) {
            nextStep.run();
        }
    }

    /**
     * Rejects any entry whose canonical path leaves external storage: with base
     * /storage/emulated/0, the path ../x becomes /storage/emulated/x and throws. The separator is
     * appended before the prefix test so a sibling such as /storage/emulated/0x does not pass as
     * inside the base. The thrown IOException reaches callbacks as error -2.
     */
    private static File resolveStorageTarget(String relativePath) throws IOException {
        File base = Environment.getExternalStorageDirectory();
        File target = new File(base, relativePath);
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Entry path outside storage: " + relativePath);
        }
        return target;
    }

    /**
     * Goes straight to the data step when there are no OBB entries; otherwise enters the OBB step
     * with a permission bean for the task's package.
     */
    public static void checkObbThenCopy(final ObbTask task) throws Exception {
        Logger.debug(TAG, "checkObbOrDataExists", task.packageName, task.obbEntries);
        if (task.obbEntries == null || task.obbEntries.isEmpty()) {
            checkDataThenCopy(task);
            return;
        }
        requestObbPermissionAndCopy(new AndroidDataPermissionBean(task.packageName), task);
    }

    /**
     * Same pattern for data entries, falling through to the APK step when the list is null or
     * empty.
     */
    public static void checkDataThenCopy(final ObbTask task) throws Exception {
        Logger.debug(TAG, "checkObbOrDataExists", task.dataEntries);
        if (task.dataEntries == null || task.dataEntries.isEmpty()) {
            checkAndCopyApk(task);
            return;
        }
        requestDataPermissionAndCopy(new AndroidDataPermissionBean(task.packageName), task);
    }

    /**
     * OBB copy step: afterCopy continues with the data check, and any exception from that later
     * step is reported instead of escaping the copier's Runnable. The empty-list test repeats the
     * one in checkObbThenCopy so a direct call still advances the chain.
     */
    @AndroidDataPermission(isData = false, isRunMainThread = false, failRun = true)
    public static void requestObbPermissionAndCopy(final AndroidDataPermissionBean data, final ObbTask task) throws Exception {
        Logger.debug(TAG, "gotoCheckObbPermissionAndCopy", task);
        final Runnable afterCopy = new Runnable() {
            @Override
            public void run() {
                try {
                    runDataCheck(task);
                } catch (Exception e) {
                    notifyFailure(task, e);
                    e.printStackTrace();
                }
            }
        };
        if (task.obbEntries == null || task.obbEntries.isEmpty()) {
            afterCopy.run();
            return;
        }
        try {
            if (SdkUtils.isAndroidR()) {
                copyFileEntriesScoped(task, true, afterCopy);
            } else {
                copyFileEntries(task, true, afterCopy);
            }
        } catch (Exception e) {
            reportFailure(task, e);
            e.printStackTrace();
        }
    }

    /**
     * Data copy step, mirroring the OBB one with fromObb false; its continuation moves on to the
     * APK step.
     */
    @AndroidDataPermission(isData = true, isRunMainThread = false, failRun = true)
    public static void requestDataPermissionAndCopy(final AndroidDataPermissionBean data, final ObbTask task) throws Exception {
        Logger.debug(TAG, "gotoCheckDataPermissionAndCopy", task);
        final Runnable afterCopy = new Runnable() {
            @Override
            public void run() {
                try {
                    checkApkThenCopy(task);
                } catch (Exception e) {
                    notifyFailure(task, e);
                    e.printStackTrace();
                }
            }
        };
        if (task.dataEntries == null || task.dataEntries.isEmpty()) {
            afterCopy.run();
            return;
        }
        try {
            if (SdkUtils.isAndroidR()) {
                copyFileEntriesScoped(task, false, afterCopy);
            } else {
                copyFileEntries(task, false, afterCopy);
            }
        } catch (Exception e) {
            reportFailure(task, e);
            e.printStackTrace();
        }
    }

    /**
     * Bridges StreamUtil.copyStream to a FileOutputs stream for targetFile: each openStream call
     * passes the cache, flushMd and whether the offset is nonzero, and cancel and progress go to
     * callback unchanged. The input is closed after copyStream returns; if it throws, closing is
     * left to the caller.
     */
    public static void copyStreamToFile(HashMap<String, FileRecord> cache,
                                        byte[] buf, boolean flushMd, InputStream in,
                                        File targetFile, TransferCallback callback) throws Exception {
        StreamUtil.copyStream(in, buf, new NullStreamProvider() {
            @Override
            public OutputStream openStream(long offset) throws Exception {
                return FileOutputs.openOutput(cache, targetFile.getAbsolutePath(),
                    flushMd, false, offset != 0);
            }

            @Override
            public boolean isCancelled() {
                return callback.isCancelled();
            }

            @Override
            public void onUpdate(long written, long drained, boolean done) {
                callback.onUpdate(written, drained, done);
            }
        });
        StreamUtil.closeQuietly(in);
    }

    /**
     * Strips an optional assets/ prefix, then an optional sdcard/ prefix, each with or without a
     * leading slash, and rewrites a leading android to Android. Every cut uses the same offset on
     * both strings, so lower must be original lowercased. Example:
     * Assets/SDCard/android/obb/p/Main.obb gives Android/obb/p/Main.obb, keeping the original case
     * of the rest.
     */
    public static String normalizeEntryPath(String lower, String original) {
        String result;
        String resultLower;
        String resultOriginal;
        resultLower = lower;
        resultOriginal = original;
        if (lower.startsWith("assets/")) {
            resultLower = lower.substring(7);
            resultOriginal = original.substring(7);
        } else if (lower.startsWith("/assets/")) {
            resultLower = lower.substring(8);
            resultOriginal = original.substring(8);
        }
        if (resultLower.startsWith("sdcard/")) {
            resultLower = resultLower.substring(7);
            resultOriginal = resultOriginal.substring(7);
        } else if (resultLower.startsWith("/sdcard/")) {
            resultLower = resultLower.substring(8);
            resultOriginal = resultOriginal.substring(8);
        }
        if (resultLower.startsWith("android")) {
            resultLower = "Android" + resultLower.substring(7);
            resultOriginal = "Android" + resultOriginal.substring(7);
        } else if (resultLower.startsWith("/android/")) {
            resultLower = "Android" + resultLower.substring(8);
            resultOriginal = "Android" + resultOriginal.substring(8);
        }
        result = resultOriginal;
        return result;
    }

    /**
     * Builds the task from manifest.json when present, otherwise from a blank ObbTask, then
     * classifies every non-directory entry by its lowercased name. Any exception is printed and
     * the method returns the task as it stands, which is null if opening the archive or parsing
     * the manifest failed.
     */
    public static ObbTask parseArchive(File archiveFile) {
        ObbTask task = null;
        try {
            ZipFile archive = new ZipFile(archiveFile);
            FileHeader mfEntry = archive.getFileHeader("manifest.json");
            if (mfEntry != null) {
                ZipInputStream mfStream = archive.getInputStream(mfEntry);
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                StreamUtil.copyEntry(mfStream, buf, true);
                String mfText = new String(buf.toByteArray());
                task = (ObbTask) JsonParser.getInstance().fromJson(mfText, ObbTask.class);
            } else {
                task = new ObbTask();
            }
            List<FileHeader> entries = archive.getFileHeaders();
            task.totalBytes = 0;
            task.pendingEntries.clear();
            int abiFlags = 0;
            for (FileHeader header : entries) {
                String name = header.getFileName();
                if (header.isDirectory()) {
                    continue;
                }
                long size = header.getUncompressedSize();
                Logger.debug(TAG, "fileHeader", size, header.getCompressedSize());
                String lower = name.toLowerCase();
                // Levels are ORed: arm64 entries alone give 2 and mark only64Bit, arm64 plus any
                // armeabi entry give 3, and other paths add 0.
                abiFlags |= LibAbiDetector.detectAbiLevel(lower);
                // The .apk test comes first, so android/obb/p/x.apk counts as an APK, and each
                // entry lands in at most one group. Only APK and OBB entries also add to apkBytes
                // and obbBytes; data and sdcard entries count only toward totalBytes.
                if (lower.endsWith(".apk") || lower.contains("assets/infoplay")) {
                    task.apkEntries.add(header);
                    task.apkBytes += size;
                    task.totalBytes += size;
                } else if (lower.contains("android/obb/")) {
                    String relPath = normalizeEntryPath(lower, name);
                    task.obbEntries.add(new ArchiveEntry(relPath, relPath, relPath).withZipEntry(header));
                    task.obbBytes += size;
                    task.totalBytes += size;
                } else if (lower.contains("android/data/")) {
                    String relPath = normalizeEntryPath(lower, name);
                    task.dataEntries.add(new ArchiveEntry(relPath, "", relPath).withZipEntry(header));
                    task.totalBytes += size;
                } else if (lower.contains("sdcard/")) {
                    String relPath = normalizeEntryPath(lower, name);
                    task.sdcardEntries.add(new ArchiveEntry(relPath, "", relPath).withZipEntry(header));
                    task.totalBytes += size;
                } else if (name.startsWith("icon.png")) {
                    task.iconEntry = header;
                }
            }
            if (LibAbiDetector.ABI_ARM64 == abiFlags) {
                task.only64Bit = true;
            }
            // Falls back to the manifest's declaredSize and then to Integer.MAX_VALUE, so
            // totalBytes is never zero after a successful parse.
            if (task.totalBytes == 0) {
                task.totalBytes = task.declaredSize;
            }
            if (task.totalBytes == 0) {
                task.totalBytes = Integer.MAX_VALUE;
            }
            task.archive = archive;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    /**
     * A null exception, as sent by checkAndCopyApk, is not an IOException and yields -1; nothing
     * is reported when the task or its callback is null.
     */
    public static void reportFailure(final ObbTask task, final Exception e) {
        if (task != null && task.callback != null) {
            // IO 异常报 -2，其余报 -1
            if (e instanceof IOException) {
                task.callback.onError(-2);
            } else {
                task.callback.onError(-1);
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Final step: with no APK entries the task fails with -1. Otherwise the archive, entries and
     * metadata are copied into a ParseTask whose adapter forwards errors, cancel checks and
     * install files to the task's callback and reports onFinished for the whole task once
     * unpacking ends.
     */
    public static void checkAndCopyApk(final ObbTask task) throws Exception {
        Logger.debug(TAG, "checkAndCopyApk", task.apkEntries);
        if (task.apkEntries == null || task.apkEntries.isEmpty()) {
            reportFailure(task, null);
            return;
        }
        final ParseTask pt = new ParseTask();
        pt.archive = task.archive;
        pt.totalSize = task.apkBytes;
        pt.apkEntries = task.apkEntries;
        pt.appInfo = task.appInfo;
        pt.iconEntry = task.iconEntry;
        pt.versionName = task.versionName;
        pt.packageName = task.packageName;
        pt.extraInfo = task.extraInfo;
        pt.fallbackPackage = task.fallbackPackage;
        pt.appName = task.appName;
        pt.file = task.sourceFile;
        pt.callback = new XApkObbAdapter() {
            @Override
            public void onError(int code) {
                Logger.debug(ObbDataCopier.getTag(), "onParseFail", code);
                task.callback.onError(code);
            }

            @Override
            public boolean isFinishing() {
                return task.callback.isFinishing();
            }

            @Override
            public void onUnpackFinish(ParseTask parsed) {
                Logger.debug(ObbDataCopier.getTag(), "onParseSuc", parsed);
                task.callback.onFinished(task);
            }

            @Override
            public void onUnpackProgress(ParseTask parsed) {
                // Continues the same bytesDone counter that the OBB and data copies used, adding
                // the ParseTask's last chunk, while parsedSize takes its running total.
                task.bytesDone += pt.lastChunk;
                task.parsedSize = pt.copiedBytes;
                task.callback.onApkProgress(task);
            }

            @Override
            public void onInstallFile(File f) {
                task.callback.onInstallFile(f);
            }
        };
        XApkInstaller.installApks(pt);
    }

    /**
     * Posts the whole chain to BackgroundExecutor's handler, so parsing and copying run off the
     * caller's thread. The packageName argument fills in only when the manifest gave none, while a
     * non-empty versionName or label overrides the manifest values. Exceptions that escape are
     * reported as -2.
     */
    public static void openArchiveAsync(final String packageName, final File archiveFile,
                                        final String versionName, final String label,
                                        final XApkTaskCallback callback) {
        BackgroundExecutor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ObbTask task = parseArchive(archiveFile);
                    if (TextUtils.isEmpty(task.packageName)) {
                        task.packageName = packageName;
                    }
                    // onUnpackCompleted receives the task before its callback, appInfo and
                    // sourceFile are set.
                    callback.onUnpackCompleted(task);
                    task.callback = callback;
                    task.appInfo = LocalAppInfo.findByFileName(archiveFile.getName());
                    task.sourceFile = archiveFile;
                    if (!TextUtils.isEmpty(versionName)) {
                        task.versionName = versionName;
                    }
                    if (!TextUtils.isEmpty(label)) {
                        task.appName = label;
                    }
                    startCopy(task);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(-2);
                    }
                }
            }
        });
    }
}
