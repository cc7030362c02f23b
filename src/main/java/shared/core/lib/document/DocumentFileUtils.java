package shared.core.lib.document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import app.storage.FileOutputs;

import java.io.File;

/**
 * Access to folders of the shared storage through the system folder picker (document trees): the
 * tree URI of a folder, whether the app holds a lasting write grant on it, and the picker request.
 */
public class DocumentFileUtils {

    public static final String DATA_PATH = FileOutputs.DATA_PATH;
    public static final String OBB_PATH = FileOutputs.OBB_PATH;

    /**
     * The tree URI of a folder below the primary external storage, e.g. Android/data.
     */
    public static Uri fileToTreeUri(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String relative = file.getAbsolutePath().substring(root.length() + 1);
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
    }

    /**
     * True when a lasting write grant is held on the folder's tree.
     */
    public static boolean isGrant(Context context, String path) {
        Uri tree = fileToTreeUri(new File(path));
        for (UriPermission grant : context.getContentResolver().getPersistedUriPermissions()) {
            if (grant.isWritePermission() && tree.equals(grant.getUri())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system folder picker at uri; the picked tree comes back to the activity's
     * onActivityResult under requestCode.
     */
    public static void requestGrant(Context context, int requestCode, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
