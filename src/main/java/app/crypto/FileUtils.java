package app.crypto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.dalbera.lib.app.LibApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File and link helpers: deleting and reading files, copying assets, and handing files, links
 * and apps to the system (browser, viewer, launcher).
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";

    private static volatile FileUtils instance;

    public static FileUtils getInstance() {
        if (instance == null) {
            synchronized (FileUtils.class) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        return instance;
    }

    private FileUtils() {
    }

    /**
     * Opens url in the browser (or the app that claims it) from the application context.
     */
    public void openUrl(String url) {
        openUrl(LibApplication.instance, url);
    }

    /**
     * Same as openUrl(String); used for community links.
     */
    public void openLink(String url) {
        openUrl(LibApplication.instance, url);
    }

    /**
     * Opens url with ACTION_VIEW. Nothing happens for an empty url; a missing handler is logged.
     */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn(TAG, "no app opens " + url);
        }
    }

    /**
     * Starts the launcher activity of an installed package; returns false if it has none.
     */
    public static boolean openApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.warn(TAG, "cannot open " + packageName);
            return false;
        }
    }

    /**
     * Opens the item's file at path with the app that views its type, the chooser titled with the
     * item's name and version. The icon and description are only put in the intent as extras.
     * Throws when the file is missing so the caller can log it.
     */
    public static void showItem(Context context, String path, String version, String name,
                                String iconUrl, String description) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("Item file not found: " + path);
        }
        Uri uri = LibApplication.instance.getFileUri(context, file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.putExtra(Intent.EXTRA_TITLE, name);
        intent.putExtra(Intent.EXTRA_TEXT, description);
        intent.putExtra("version", version);
        intent.putExtra("icon_url", iconUrl);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        String title = TextUtils.isEmpty(version) ? name : name + " " + version;
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Prepares the file of packageName at path to be read for installation: it is made readable
     * by every reader. resetFile takes that back.
     */
    public void transformFile(String packageName, String path) {
        File file = new File(path);
        if (!file.exists() || !file.setReadable(true, false)) {
            Logger.warn(TAG, "cannot prepare " + path + " of " + packageName);
        }
    }

    /**
     * Makes the file at path readable by its owner only again.
     */
    public static void resetFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.setReadable(false, false);
            file.setReadable(true, true);
        }
    }

    /**
     * Deletes one file or empty folder; true if it is gone.
     */
    public static boolean delete(File file) {
        return file == null || !file.exists() || file.delete();
    }

    /**
     * Deletes the file, or the folder with everything under it.
     */
    public static boolean deleteRecursively(File file) {
        return StreamUtil.deleteRecursive(file);
    }

    /**
     * Reads the rest of the stream; the stream is left open.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Copies the asset named assetName into dir under the same name; false on any failure.
     */
    public static boolean copyAsset(AssetManager assets, String assetName, File dir) {
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File target = new File(dir, new File(assetName).getName());
            InputStream in = assets.open(assetName);
            FileOutputStream out;
            try {
                out = new FileOutputStream(target);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            StreamUtil.copyEntry(in, out, true);
            return true;
        } catch (IOException e) {
            Logger.error(TAG, e);
            return false;
        }
    }
}
