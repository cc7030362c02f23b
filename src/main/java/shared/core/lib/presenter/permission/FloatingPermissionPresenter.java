package shared.core.lib.presenter.permission;

import shared.core.lib.bean.permission.PermissionData;

/**
 * The floating-window permission page's state: the dialog's texts (argument "data") and the
 * binder of the code that asked, told once whether the permission was given.
 */
public class FloatingPermissionPresenter extends PermissionPresenter {

    public PermissionData permissionData;

    public PermissionData getPermissionData() {
        if (permissionData == null && arguments != null) {
            permissionData = arguments.getParcelable("data");
        }
        return permissionData;
    }

    public String getTitle() {
        return getPermissionData().title;
    }

    public String getContent() {
        return getPermissionData().content;
    }

    public String getSureText() {
        return getPermissionData().sureText;
    }

    public String getCancelText() {
        return getPermissionData().cancelText;
    }
}
