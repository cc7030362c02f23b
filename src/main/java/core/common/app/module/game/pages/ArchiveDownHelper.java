package core.common.app.module.game.pages;

import android.content.Context;
import android.text.TextUtils;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.archive.game.helper.GameDownloadHelper;
import app.core.lib.dialog.LoadingDialog;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;
import app.module.archive.helper.download.ArchiveDownloadManager;
import app.module.archive.request.ArchiveDownloadRecordRequest;
import core.common.app.callback.archive.ArchiveCallback;
import core.common.app.constant.archive.ArchiveAction;
import core.common.app.constant.archive.ArchiveSource;
import archive.util.ArchiveUtils;

/**
 * Downloads an archive's file to the device (ArchiveUtils.getArchiveCacheFile) while a loading dialog
 * shows. A download started outside the user's downloads page is also recorded on the server and
 * announced to the pages of the game's downloads; every archive page hears that the file is there.
 */
public class ArchiveDownHelper {

    private static final String TAG = "ArchiveDownHelper";
    private static final ArchiveDownHelper INSTANCE = new ArchiveDownHelper();

    public static ArchiveDownHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The callback hears onComplete when the file is on the device (at once when it already was)
     * or onFail.
     */
    public void gotoDownForPages(final Context context, final String packageName, final ArchiveBean archive,
                                 ArchiveSource source, ArchiveAction action, final boolean isDownloadPage,
                                 final ArchiveCallback callback) {
        if (ArchiveUtils.isArchiveDownloaded(archive)) {
            callback.onComplete();
            return;
        }
        if (TextUtils.isEmpty(archive.archiveUrl)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_down_fail);
            callback.onFail();
            return;
        }
        Logger.log(TAG, source, action, archive.archiveId);
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(R.string.playmods_dlg_archive_downloading);
        CacheManager.getInstance().showDialog(context, dialog);
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(archive.archiveUrl, ArchiveUtils.getArchiveCacheFile(archive));
                LibApplication.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CacheManager.getInstance().dismissDialog(context, LoadingDialog.class);
                        if (!ok) {
                            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_down_fail);
                            callback.onFail();
                            return;
                        }
                        if (!isDownloadPage) {
                            record(archive);
                            GameDownloadHelper.getInstance().notifyDownloaded(packageName, archive);
                        }
                        ArchiveDownloadManager.getInstance().notifyDownloaded(archive);
                        callback.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Adds the archive to the signed-in user's downloads on the server.
     */
    private void record(ArchiveBean archive) {
        if (!LibApplication.instance.isLogin()) {
            return;
        }
        ArchiveDownloadRecordRequest request = new ArchiveDownloadRecordRequest();
        request.setArchive(archive.archiveId, archive.shareId);
        request.execute();
    }

    /**
     * Fetches url into target through a temporary file, so a broken download leaves no file that
     * looks complete. Runs off the main thread.
     */
    private static boolean download(String url, File target) {
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return temp.length() > 0 && (!target.exists() || target.delete()) && temp.renameTo(target);
        } catch (Exception e) {
            Logger.error(TAG, url, e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (temp.exists()) {
                temp.delete();
            }
        }
    }
}
