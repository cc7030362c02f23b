package app.core.main.system.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.callback.ItemClickListener;
import app.core.main.dialog.permission.PermissionDialogCallback;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;

import net.playmods.R;

/**
 * File uris for other apps and the dialog that asks for a permission.
 */
public class SystemHelper {

    /**
     * Authority of the app's FileProvider: the package name plus this suffix.
     */
    public static final String PROVIDER_SUFFIX = ".fileprovider";

    /**
     * A content uri of the app's FileProvider, which other apps may read. Without a provider
     * declared for the file's folder it falls back to a file uri.
     */
    public static Uri getFileUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, file);
        } catch (IllegalArgumentException | NullPointerException e) {
            // No provider (or no path) for the file.
            return Uri.fromFile(file);
        }
    }

    /**
     * Shows the message with confirm and cancel; each answer goes to the callback with the
     * request code.
     */
    public static void showPermissionDialog(Activity activity, String message, final int requestCode, final PermissionDialogCallback callback) {
        new NoticeDialog.Builder(activity)
                .setMessage(message)
                .setPositiveText(R.string.playmods_text_ok)
                .setNegativeText(R.string.playmods_text_cancel)
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        callback.onConfirm(requestCode);
                    }
                })
                .setNegativeListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        try {
                            callback.onCancel(requestCode);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }
}
