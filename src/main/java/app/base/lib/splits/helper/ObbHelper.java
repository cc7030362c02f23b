package app.base.lib.splits.helper;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.crypto.AppStorage;
import app.crypto.StreamUtil;

/**
 * Brings an archive that another app shares as content:// into a file of this app, so it can be
 * opened as a zip: the file keeps the shared name (and so its .xapk or .apks suffix).
 */
public class ObbHelper {

    private static volatile ObbHelper instance;

    /** The sharing app's provider and a context of its package. */
    private ProviderInfo providerInfo;
    private Context providerContext;

    public static ObbHelper getInstance() {
        if (instance == null) {
            synchronized (ObbHelper.class) {
                if (instance == null) {
                    instance = new ObbHelper();
                }
            }
        }
        return instance;
    }

    public void attachProvider(Context providerContext, ProviderInfo providerInfo) {
        this.providerContext = providerContext;
        this.providerInfo = providerInfo;
    }

    /**
     * Copies the content into the app's "splits" folder and returns the file.
     */
    public File copyToFile(Context context, Uri uri) throws IOException {
        String name = queryName(context, uri);
        File dir = new File(AppStorage.getInstance().getCacheDir(), "splits");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, name);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        StreamUtil.copyStream(in, out, true);
        return out;
    }

    /**
     * The shared display name, reduced to a plain file name; the last path segment when the
     * provider gives none.
     */
    private String queryName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = (providerInfo != null ? providerInfo.packageName : "shared") + "_" + System.currentTimeMillis();
        }
        return new File(name).getName();
    }
}
