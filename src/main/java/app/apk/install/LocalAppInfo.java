package app.apk.install;

import android.content.Context;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.apk.obb.ObbDataCopier;
import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.manager.BaseManager;
import app.model.notice.ItemInfo;
import app.xapk.listener.XApkTaskAdapter;
import app.xapk.task.install.ObbTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * Installs downloaded archives that hold APKs together with their data (OBB, Android/data and
 * storage files) under a name other than .xapk: it unpacks them with ObbDataCopier, hands the
 * APKs to the package installer and tells its listeners (the download buttons) how far it got.
 * It also keeps the report info of each archive being installed, by file name.
 */
public class LocalAppInfo extends BaseManager<LocalAppListener> {

    private static volatile LocalAppInfo instance;

    private final Map<String, ItemInfo> reports = new HashMap<>();

    public static LocalAppInfo getInstance() {
        if (instance == null) {
            synchronized (LocalAppInfo.class) {
                if (instance == null) {
                    instance = new LocalAppInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Whether the file is a zip archive with at least one APK in it.
     */
    public static boolean canInstall(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        try {
            ZipFile archive = new ZipFile(path);
            if (!archive.isValidZipFile()) {
                return false;
            }
            for (FileHeader header : archive.getFileHeaders()) {
                if (header.getFileName().toLowerCase().endsWith(".apk")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The report info of the archive of that file name while it is being installed, or null.
     */
    public static ItemInfo findByFileName(String fileName) {
        LocalAppInfo tracker = getInstance();
        synchronized (tracker.reports) {
            return tracker.reports.get(fileName);
        }
    }

    /**
     * Unpacks the archive and installs its APKs; the listeners follow it under the real package
     * name.
     */
    public void install(Context context, InstallInfo info) {
        final File file = new File(info.savePath);
        final String pkg = info.getPackageName();
        synchronized (reports) {
            reports.put(file.getName(), info.reportInfo);
        }
        String label = info.downloadFileBean != null ? info.downloadFileBean.apkName : null;
        String versionName = info.downloadFileBean != null ? info.downloadFileBean.versionName : null;
        dispatch(new ItemAction<LocalAppListener>() {
            @Override
            public void accept(LocalAppListener listener) {
                listener.onUnpacking(pkg);
            }
        });
        ObbDataCopier.openArchiveAsync(pkg, file, versionName, label, new XApkTaskAdapter() {
            @Override
            public void onObbProgress(ObbTask task) {
                reportProgress(pkg, task);
            }

            @Override
            public void onApkProgress(ObbTask task) {
                reportProgress(pkg, task);
            }

            @Override
            public void onFinished(ObbTask task) {
                forget(file);
                dispatch(new ItemAction<LocalAppListener>() {
                    @Override
                    public void accept(LocalAppListener listener) {
                        listener.onInstallDone(pkg);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                forget(file);
                onInstallFailed(pkg, file.getAbsolutePath(), new IOException("unpack failed: " + errorCode));
            }
        });
    }

    /**
     * An install of the package failed (unpacking, or the installer refused it).
     */
    public void onInstallFailed(final String pkg, final String path, final Exception e) {
        dispatch(new ItemAction<LocalAppListener>() {
            @Override
            public void accept(LocalAppListener listener) {
                listener.onUnpackFailed(pkg, path, e);
            }
        });
    }

    private void reportProgress(final String pkg, final ObbTask task) {
        final long total = task.totalBytes;
        final long done = task.bytesDone;
        dispatch(new ItemAction<LocalAppListener>() {
            @Override
            public void accept(LocalAppListener listener) {
                listener.onUnpackProgress(pkg, total, done);
            }
        });
    }

    private void forget(File file) {
        synchronized (reports) {
            reports.remove(file.getName());
        }
    }

    /**
     * Tells every listener, on the main thread.
     */
    private void dispatch(final ItemAction<LocalAppListener> action) {
        LibApplication.instance.post(new Runnable() {
            @Override
            public void run() {
                CollectionUtils.forEachRemovingNulls(listeners, action);
            }
        });
    }
}
