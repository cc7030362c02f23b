/*
 * Holds a PermissionConfig parsed from the "playmods_data" argument, plus an optional remote
 * callback from the binder. Grant and denial are passed to that callback when present; errors from
 * it are logged, and both outcomes finish the activity.
 */
package app.paging.access;

import android.os.Bundle;
import android.os.IBinder;

import app.model.notice.PermissionConfig;
import app.json.JsonParser;
import app.permission.PermissionHelper;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;

public class ModInfoActivity extends BasePresenter implements PermissionHelper {

    public PermissionHelper remoteCallback;

    public PermissionConfig modInfo;

    public PermissionConfig getModInfo() {
        // Null until onCreate has parsed the arguments.
        return modInfo;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            // Without a binder, results only finish the activity.
            remoteCallback = PermissionHelper.PermissionCallback.asInterface(binder);
        }

        String json = bundle.getString("playmods_data");
        modInfo = JsonParser.getInstance().fromJson(json, PermissionConfig.class);
    }

    @Override
    public void onGranted() {
        if (remoteCallback != null) {
            try {
                // Failures from the remote side are logged, not rethrown.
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
