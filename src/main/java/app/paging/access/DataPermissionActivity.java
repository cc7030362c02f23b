package app.paging.access;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import app.ipc.PermissionHelper;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;
import app.presenter.detail.DetailPresenter;
import app.storage.FileOutputs;

import com.dalbera.lib.annotation.AndroidDataPermissionBean;

import java.net.URLDecoder;

/**
 * Asks for access to one data folder. Every path ends in onConfirm or onCancel, and both finish
 * the activity.
 */
public class DataPermissionActivity extends BasePresenter<DetailPresenter> implements PermissionHelper {

    public PermissionHelper remoteCallback;
    public AndroidDataPermissionBean permission;

    public AndroidDataPermissionBean getPermission() {
        return permission;
    }

    public boolean isArchiveMode() {
        return permission.isArchive;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A missing intent, URI, wrong prefix or wrong folder all count as a cancel.
            if (data == null) {
                onCancel();
                return;
            }

            Uri uri = data.getData();
            if (uri == null) {
                onCancel();
                return;
            }

            String tree = uri.toString();
            if (!tree.startsWith(FileOutputs.URI_PREFIX)) {
                onCancel();
                return;
            }

            // After the prefix is removed the tree part is URL-decoded, so "%2F" becomes "/" and
            // "+" becomes a space before the text is compared with permission.path.
            tree = tree.substring(FileOutputs.URI_PREFIX.length());
            String decodedPath = URLDecoder.decode(tree);
            // This is a plain prefix check on the decoded text.
            if (!decodedPath.startsWith(permission.path)) {
                onCancel();
                return;
            }

            // 获取数据的读写权限
            int takeFlags = data.getFlags()
                    & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Only the read and write grant bits from the result are kept. The grant is made
            // persistent so access lasts beyond this session.
            activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
            onConfirm();
        } catch (Exception e) {
            e.printStackTrace();
            onCancel();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without a binder, the results only finish the activity.
        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            remoteCallback = PermissionHelper.PermissionCallback.asInterface(binder);
        }
        String json = bundle.getString("playmods_data");
        // The permission is filled from the JSON under "playmods_data", so the bundle must not be
        // null.
        permission = new AndroidDataPermissionBean();
        permission.writeJson(json);
    }

    @Override
    public void onConfirm() {
        if (remoteCallback != null) {
            try {
                remoteCallback.onConfirm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void onCancel() {
        if (remoteCallback != null) {
            try {
                remoteCallback.onCancel();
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
