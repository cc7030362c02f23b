package shared.core.lib.presenter.permission;

import android.os.IBinder;

import app.launcher.ActivityLauncher;
import app.paging.BasePresenter;
import app.permission.PermissionHelper;
import shared.core.lib.bean.permission.PermissionRequest;

/**
 * The permission page's state: the request (argument "data") and the binder of the code that
 * asked. Both are read from the arguments on first use, since the page asks from initView, before
 * the presenter's init. The answer is given once, then the page closes.
 */
public class PermissionPresenter extends BasePresenter {

    public PermissionRequest permissionRequest;
    public PermissionHelper callback;
    public boolean answered;

    public PermissionRequest getPermissionRequest() {
        if (permissionRequest == null && arguments != null) {
            permissionRequest = arguments.getParcelable("data");
        }
        return permissionRequest;
    }

    private PermissionHelper getCallback() {
        if (callback == null && arguments != null) {
            IBinder binder = ActivityLauncher.getBinder(arguments);
            if (binder != null) {
                callback = PermissionHelper.PermissionCallback.asInterface(binder);
            }
        }
        return callback;
    }

    public void onGranted() {
        if (answered) {
            return;
        }
        answered = true;
        PermissionHelper callback = getCallback();
        if (callback != null) {
            try {
                callback.onGranted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        closeView();
    }

    public void onDenied() {
        if (answered) {
            return;
        }
        answered = true;
        PermissionHelper callback = getCallback();
        if (callback != null) {
            try {
                callback.onDenied();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        closeView();
    }
}
