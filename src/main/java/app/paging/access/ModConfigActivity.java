/*
 * Shows a confirm dialog described by four resource ids parsed from the "playmods_data" JSON. A
 * remote callback is read from the arguments when one is there. Confirming or cancelling reports
 * through that callback if present, logs any error it throws, and finishes the activity either
 * way.
 */
package app.paging.access;

import android.os.Bundle;
import android.os.IBinder;

import app.model.notice.NoticeIds;
import app.json.JsonParser;
import app.permission.PermissionHelper;
import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;

public class ModConfigActivity extends BasePresenter implements PermissionHelper {


    public PermissionHelper remoteCallback;
    public NoticeIds config;

    public int getCancelId() {
        // These getters rely on onCreate having set config first.
        return config.cancelId;
    }

    public int getConfirmId() {
        return config.confirmId;
    }

    public int getContentId() {
        return config.contentId;
    }

    public int getTitleId() {
        return config.titleId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        IBinder binder = ActivityLauncher.getBinder(bundle);
        if (binder != null) {
            // With no binder, onGranted and onDenied only finish the activity.
            remoteCallback = PermissionHelper.PermissionCallback.asInterface(binder);
        }

        String json = bundle.getString("playmods_data");
        config = JsonParser.getInstance().fromJson(json, NoticeIds.class);
    }

    @Override
    public void onGranted() {
        if (remoteCallback != null) {
            try {
                // A failing remote call is logged so the activity still finishes.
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
