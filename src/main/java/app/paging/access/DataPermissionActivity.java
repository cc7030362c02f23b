/*
 * Reads an optional remote callback and a folder description from the start arguments. It then
 * checks a folder picker's answer against that folder. The returned URI must carry the FileOutputs
 * prefix, and its decoded remainder must name the folder or something beneath it. Only then is a
 * persistable read/write grant taken. Each failed check, and any exception, counts as a denial.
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

import com.dalbera.lib.annotation.AndroidDataPermissionBean;

import java.net.URLDecoder;

/**
 * Asks for access to one data folder. Every path ends in onGranted or onDenied, and both finish
 * the activity.
 */
public class DataPermissionActivity extends BasePresenter implements PermissionHelper {

    public PermissionHelper remoteCallback;
    public AndroidDataPermissionBean permission;

    public AndroidDataPermissionBean getPermission() {
        return permission;
    }

    public boolean isArchiveMode() {
        // Needs onCreate to have set permission first.
        return permission.isArchive;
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
            if (!tree.startsWith(FileOutputs.URI_PREFIX)) {
                onDenied();
                return;
            }

            tree = tree.substring(FileOutputs.URI_PREFIX.length());
            // The one-argument URLDecoder.decode uses the platform default charset.
            String decodedPath = URLDecoder.decode(tree);
            // The decoded text must be the folder itself or lie below it at a "/" boundary.
            String folderPrefix = permission.path.endsWith("/") ? permission.path : permission.path + "/";
            // Example: for path "a/b" the prefix is "a/b/", so "a/b" and "a/b/c" pass while "a/bc"
            // is denied.
            if (!decodedPath.equals(permission.path) && !decodedPath.startsWith(folderPrefix)) {
                onDenied();
                return;
            }

            // 获取数据的读写权限
            int takeFlags = data.getFlags()
                    & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
            onGranted();
        } catch (Exception e) {
            e.printStackTrace();
            onDenied();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without a binder in the arguments, results only finish the activity and no callback is
        // made.
        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            remoteCallback = PermissionHelper.PermissionCallback.asInterface(binder);
        }
        // A missing bundle fails here; the JSON under "playmods_data" is handed to a new bean
        // through writeJson.
        String json = bundle.getString("playmods_data");
        permission = new AndroidDataPermissionBean();
        permission.writeJson(json);
    }

    @Override
    public void onGranted() {
        if (remoteCallback != null) {
            try {
                // Errors from the remote side are logged and do not stop the finish below.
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
        // No binder is offered by this object; the only binder used is the one read from the
        // arguments.
        return null;
    }
}
