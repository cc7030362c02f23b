/*
 * Puts a downloaded archive's save into an installed game, after asking the user. gotoUseForPages
 * hands an archive that is not yet on the device to ArchiveDownHelper. Otherwise it checks that
 * the game is installed and that the archive's version fits, ending with a toast and onFail when
 * either check fails. The confirm dialog then leads to install, which unzips on BackgroundExecutor
 * and reports back on the main thread. Success notifies the installed-archive and archive-row
 * listeners, then offers to start the game.
 */
package core.common.app.module.game.pages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import java.io.File;

import archive.util.ArchiveEventDispatcher;
import app.callback.ItemClickListener;
import app.core.archive.game.helper.GameInstallHelper;
import app.core.lib.dialog.LoadingDialog;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.crypto.Logger;
import app.crypto.BackgroundExecutor;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import core.common.app.callback.archive.ArchiveCallback;
import core.common.app.constant.archive.ArchiveAction;
import core.common.app.constant.archive.ArchiveSource;
import archive.util.ArchiveUtils;

/**
 * Puts a downloaded archive into the game: after the user confirms that the game's current save
 * is replaced, the archive's zip is unpacked into the game's save folder; then the user may start
 * the game. An archive that is not on the device yet is downloaded first (the callback hears
 * onComplete, and the page asks to use it again).
 */
public class ArchiveUseHelper {

    private static final String TAG = "ArchiveUseHelper";
    /**
     * One shared, eagerly built instance; the helper holds no state between calls.
     */
    private static final ArchiveUseHelper INSTANCE = new ArchiveUseHelper();

    public static ArchiveUseHelper getInstance() {
        return INSTANCE;
    }

    public void gotoUseForPages(final Context context, final String packageName, final ArchiveBean archive,
                                final ArchiveSource source, ArchiveAction action, final ArchiveCallback callback) {
        if (!ArchiveUtils.isArchiveDownloaded(archive)) {
            // Downloads with isDownloadPage false, so the archive is also recorded on the server
            // and announced. The callback then hears onComplete, and this call does not go on to
            // use the file.
            ArchiveDownHelper.getInstance().gotoDownForPages(context, packageName, archive, source,
                    ArchiveAction.TYPE_DOWN, false, callback);
            return;
        }
        PackageInfo info = LibApplication.instance.getInstalledPackageInfo(packageName);
        if (info == null) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_game_not_installed);
            callback.onFail();
            return;
        }
        // The save comes from a newer build of the game than the one installed.
        if (archive.checkVersion(info)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_game_update);
            callback.onFail();
            return;
        }
        // Only attempts that pass every check are logged, whether or not the user then confirms.
        Logger.log(TAG, source, action, archive.archiveId);
        // Cancelling this dialog ends the flow without any callback.
        new NoticeDialog.Builder(context)
                .setTitle(R.string.playmods_dlg_archive_use_title)
                .setMessage(R.string.playmods_dlg_archive_use_notice)
                .setNegativeText(R.string.playmods_text_cancel)
                .setPositiveText(R.string.playmods_text_sure)
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        install(context, packageName, archive, callback);
                    }
                })
                .show();
    }

    /**
     * Unpacks the archive into the game's save folder off the main thread.
     */
    private void install(final Context context, final String packageName, final ArchiveBean archive,
                         final ArchiveCallback callback) {
        // The dialog is shown before the work is posted and is dismissed on the main thread in
        // both outcomes.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(R.string.playmods_dlg_archive_using);
        CacheManager.getInstance().showDialog(context, dialog);
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                boolean done;
                try {
                    File dir = ArchiveUtils.getGameSaveDir(packageName);
                    // Any exception from finding the folder or unpacking counts as failure and is
                    // logged with the archive id.
                    ArchiveUtils.unzip(ArchiveUtils.getArchiveCacheFile(archive), dir);
                    done = true;
                } catch (Exception e) {
                    Logger.error(TAG, archive.archiveId, e);
                    done = false;
                }
                // A final copy of done, because the inner runnable can only capture a final
                // variable and done is assigned on two paths.
                final boolean ok = done;
                LibApplication.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CacheManager.getInstance().dismissDialog(context, LoadingDialog.class);
                        if (!ok) {
                            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_use_fail);
                            callback.onFail();
                            return;
                        }
                        GameInstallHelper.getInstance().notifyInstalled(packageName, archive);
                        // Sends the archive's primary key through ArchiveEventDispatcher, so rows
                        // showing this archive in other lists refresh.
                        ArchiveEventDispatcher.getInstance().onPraise(archive.getPrimaryKey());
                        askStartGame(context, callback);
                    }
                });
            }
        });
    }

    /**
     * A successful use never reaches onComplete: the callback hears only onStartGame, and only if
     * the user taps start; cancelling ends silently.
     */
    private void askStartGame(Context context, final ArchiveCallback callback) {
        new NoticeDialog.Builder(context)
                .setMessage(R.string.playmods_dlg_archive_use_success)
                .setNegativeText(R.string.playmods_text_cancel)
                .setPositiveText(R.string.playmods_text_start_game)
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        callback.onStartGame();
                    }
                })
                .show();
    }
}
