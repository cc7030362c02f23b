/*
 * Runs the save upload as a chain: gotoUploadForPages checks the game and its save folder, shows a
 * loading dialog and zips the folder off the main thread; upload sends the zip through
 * ImageUploader; addArchive registers the returned key with ArchiveUploadRequest. A failure at any
 * step ends in fail, and the one success path ends in the callback's onComplete. The loading
 * dialog is shared through CacheManager by context and class, so the progress and closing steps
 * find the one gotoUploadForPages showed. uploadFile stands apart and reports straight to its
 * caller's listener.
 */
package app.module.archive.helper;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bean.ResultBean;
import app.core.lib.dialog.LoadingDialog;
import app.crypto.AppStorage;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;
import app.module.archive.request.ArchiveUploadRequest;
import app.net.callback.RequestCallback;
import app.presenter.ProgressListener;
import app.startup2.ImageUploader;
import core.common.app.callback.archive.ArchiveCallback;
import core.common.app.constant.archive.ArchiveAction;
import core.common.app.constant.archive.ArchiveSource;
import archive.util.ArchiveUtils;

/**
 * Uploads to storage: a single picture for an archive share ({@link #uploadFile}), or the game's
 * current save, packed into a zip and added to the user's archives ({@link #gotoUploadForPages}).
 */
public class ArchiveUploadHelper {

    private static final String TAG = "ArchiveUploadHelper";
    /**
     * ImageUploader kinds: a picture, or any other file.
     */
    private static final int TYPE_IMAGE = 1;
    /**
     * Passed for the save zip, which is not a picture.
     */
    private static final int TYPE_FILE = 2;

    private static final ArchiveUploadHelper INSTANCE = new ArchiveUploadHelper();

    public static ArchiveUploadHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Uploads the picture at filePath; its storage key is added to keys before the listener hears
     * success (onArgs). A missing file fails at once (onText).
     */
    public static void uploadFile(Context context, String filePath, List<String> keys, ProgressListener listener) {
        // A null path, a missing path or a directory fails before any upload token is asked for,
        // with TYPE_IMAGE as the action.
        if (filePath == null || !new File(filePath).isFile()) {
            listener.onText(TYPE_IMAGE, context.getString(R.string.playmods_toast_archive_share_fail));
            return;
        }
        ImageUploader.prepareUploadTokens(Collections.singletonList(filePath), keys, TYPE_IMAGE, null, listener);
    }

    /**
     * Packs the game's save folder, uploads it and adds it to the user's archives, named after the
     * number of archives the page already lists. The callback hears onComplete or onFail.
     */
    public void gotoUploadForPages(final Context context, final String packageName, List<ArchiveBean> archives,
                                   ArchiveSource source, ArchiveAction action, final ArchiveCallback callback) {
        // The installed package supplies the package, version name and version code that
        // addArchive sends with the archive, so an uninstalled game stops here.
        final PackageInfo info = LibApplication.instance.getInstalledPackageInfo(packageName);
        if (info == null) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_game_not_installed);
            callback.onFail();
            return;
        }
        final File saveDir = ArchiveUtils.getGameSaveDir(packageName);
        // list() gives null when the folder is missing or unreadable, so null and an empty listing
        // both count as no save.
        String[] files = saveDir.list();
        if (files == null || files.length == 0) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_no_save);
            callback.onFail();
            return;
        }
        Logger.log(TAG, source, action, packageName);
        // Names the new archive one past the listed count: with 3 archives the name gets "4"; a
        // null list gives "1".
        final String name = context.getString(R.string.playmods_text_archive_upload_name,
                String.valueOf(archives == null ? 1 : archives.size() + 1));
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(R.string.playmods_dlg_vs_archive_upload_notice_pack);
        CacheManager.getInstance().showDialog(context, dialog);
        // The zip's path depends only on the package name; upload deletes it once the upload ends
        // either way.
        final File zip = AppStorage.getInstance().getFile("upload_" + packageName + ".zip");
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                boolean packed;
                try {
                    ArchiveUtils.zipDir(saveDir, zip);
                    packed = true;
                } catch (Exception e) {
                    Logger.error(TAG, packageName, e);
                    packed = false;
                }
                // Copied into a final local because the inner Runnable can only capture final or
                // effectively final locals, and packed is assigned twice.
                final boolean ok = packed;
                // Dialog and callback work go back on the UI thread.
                LibApplication.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            fail(context, callback);
                            return;
                        }
                        upload(context, zip, name, info, callback);
                    }
                });
            }
        });
    }

    private void upload(final Context context, final File zip, final String name, final PackageInfo info,
                        final ArchiveCallback callback) {
        final List<String> keys = new ArrayList<>();
        ImageUploader.prepareUploadTokens(Collections.singletonList(zip.getAbsolutePath()), keys, TYPE_FILE, null,
                new ProgressListener() {
                    @Override
                    public void onFloat(int action, float total) {
                    }

                    @Override
                    public void onRange(int action, float point, float range) {
                        // The dialog may no longer be found, so the message is set only when it
                        // is.
                        LoadingDialog dialog = CacheManager.getInstance().getDialog(context, LoadingDialog.class);
                        // range > 0 guards the division; point 25 and range 100 pass 0.25 into the
                        // format string.
                        if (dialog != null && range > 0) {
                            dialog.setMessage(context.getString(R.string.playmods_dlg_loading_upload_file_point, point / range));
                        }
                    }

                    @Override
                    public void onArgs(int action, Object[] args) {
                        // The zip is only needed for the upload, so it is deleted on success and
                        // on failure alike.
                        zip.delete();
                        // Only the first key is used, since one file was sent; an empty list makes
                        // addArchive fail.
                        addArchive(context, keys.isEmpty() ? null : keys.get(0), name, info, callback);
                    }

                    @Override
                    public void onText(int action, String text) {
                        zip.delete();
                        fail(context, callback);
                    }
                });
    }

    private void addArchive(final Context context, String fileKey, String name, PackageInfo info,
                            final ArchiveCallback callback) {
        if (fileKey == null) {
            fail(context, callback);
            return;
        }
        ArchiveUploadRequest request = new ArchiveUploadRequest();
        request.setFile(fileKey, name);
        // The version sent is the installed game's, read before packing began.
        request.setGame(info.packageName, info.versionName, info.versionCode);
        request.execute(new RequestCallback<ArchiveBean>() {
            @Override
            public void onSuccess(ResultBean<ArchiveBean> result) {
                // The dialog is closed here on success and in fail otherwise, so it stays up
                // through packing, upload and this request.
                CacheManager.getInstance().dismissDialog(context, LoadingDialog.class);
                EventTracker.getInstance().showToast(R.string.playmods_toast_archive_upload_success);
                callback.onComplete();
            }

            @Override
            public void onFailure(ResultBean<ArchiveBean> result) {
                fail(context, callback);
            }
        });
    }

    /**
     * Common end of every failure: closes the loading dialog, shows the failure toast and tells
     * the caller onFail.
     */
    private void fail(Context context, ArchiveCallback callback) {
        CacheManager.getInstance().dismissDialog(context, LoadingDialog.class);
        EventTracker.getInstance().showToast(R.string.playmods_toast_archive_upload_fail);
        callback.onFail();
    }
}
