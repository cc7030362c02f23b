/*
 * Asks for access to either the Android/data or the Android/obb folder, chosen from the arguments.
 * It checks the picker's answer with PathUtils.isPathMatch against that folder and takes a
 * persistable read/write grant on a match. The result is reported to an optional remote callback,
 * and every outcome finishes the activity.
 */
package app.paging.access;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import app.permission.PermissionHelper;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;
import app.storage.FileOutputs;
import app.crypto.PathUtils;
import net.playmods.R;

import java.net.URLDecoder;

public class StoragePathActivity extends BasePresenter implements PermissionHelper {

    /**
     * Argument keys read in readArguments; absent keys default to data and to non-archive.
     */
    public static final String IS_DATA_KEY = "is_data";
    public static final String IS_ARCHIVE_KEY = "is_archive";


    public PermissionHelper remoteCallback;
    public String targetDir;
    public String targetPath;
    public boolean archive;

    public String getTargetPath() {
        return targetPath;
    }

    public String getTargetDir() {
        return targetDir;
    }

    public boolean isArchive() {
        return archive;
    }

    public String getContent() {
        // The chosen folder name is inserted into the prompt text, so it needs readArguments to
        // have run.
        return context.getString(R.string.playmods_text_android_data_permission, targetDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data == null) {
                onDenied();
                return;
            }

            Uri uri = data.getData();
            if (uri == null) {
                onDenied();
                return;
            }

            String tree = uri.toString();
            // Answers without the FileOutputs prefix are denied before any decoding.
            if (!tree.startsWith(FileOutputs.URI_PREFIX)) {
                onDenied();
                return;
            }

            tree = tree.substring(FileOutputs.URI_PREFIX.length());
            String decodedPath = URLDecoder.decode(tree);
            // The decoded picker path must match targetDir, not targetPath, the folder name also
            // shown in the prompt.
            if (!PathUtils.isPathMatch(decodedPath, targetDir)) {
                onDenied();
                return;
            }

            // 获取数据的读写权限
            int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Any exception from taking the grant is caught below and reported as a denial.
            activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
            onGranted();
        } catch (Exception e) {
            e.printStackTrace();
            onDenied();
        }
    }

    /**
     * Read with the arguments, before the page's initView asks for the paths.
     */
    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);

        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            remoteCallback = PermissionHelper.PermissionCallback.asInterface(binder);
        }

        // Example: a bundle with neither key gives "Android/data", DATA_PATH and archive false.
        boolean isData = bundle.getBoolean(IS_DATA_KEY, true);
        archive = bundle.getBoolean(IS_ARCHIVE_KEY, false);
        if (isData) {
            targetDir = "Android/data";
            targetPath = FileOutputs.DATA_PATH;
        } else {
            targetDir = "Android/obb";
            targetPath = FileOutputs.OBB_PATH;
        }
    }

    @Override
    public void onGranted() {
        if (remoteCallback != null) {
            try {
                // Failures from the remote side are logged so the activity still finishes.
                remoteCallback.onGranted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void onDenied() {
        if (remoteCallback != null) {
            try {
                remoteCallback.onDenied();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
