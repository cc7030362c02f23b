package app.core.main.dialog.permission;

/**
 * Answer to a dialog that asks the user to grant a permission; requestCode is the one the dialog
 * was shown with.
 */
public interface PermissionDialogCallback {

    void onConfirm(int requestCode);

    void onCancel(int requestCode) throws NoSuchMethodException;
}
