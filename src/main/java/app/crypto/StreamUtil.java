package app.crypto;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.callback.NullStreamProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Stream copies, quiet closing, recursive deletion and the byte-size texts shown in download and
 * cleaning screens.
 */
public final class StreamUtil {

    private static final int BUFFER_SIZE = 8 * 1024;

    private StreamUtil() {
    }

    /**
     * Copies the whole input into the stream the provider opens (at offset 0). The provider is
     * asked before each block whether to stop, and told about each block written; the last
     * onUpdate call has done set. The output is closed, the input is not.
     *
     * @return the number of bytes copied
     */
    public static long copyStream(InputStream in, byte[] buffer, NullStreamProvider provider) throws Exception {
        if (buffer == null || buffer.length == 0) {
            buffer = new byte[BUFFER_SIZE];
        }
        OutputStream out = provider.openStream(0);
        long total = 0;
        try {
            int read;
            while (!provider.isCancelled() && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
                provider.onUpdate(read, total, false);
            }
            out.flush();
        } finally {
            closeQuietly(out);
        }
        provider.onUpdate(0, total, true);
        return total;
    }

    /**
     * Same as copyStream(InputStream, byte[], NullStreamProvider).
     */
    public static long copy(InputStream in, byte[] buffer, NullStreamProvider provider) throws Exception {
        return copyStream(in, buffer, provider);
    }

    /**
     * Writes the input into target, creating its parent folders. The input is closed when
     * closeInput is set.
     */
    public static void copyStream(InputStream in, File target, boolean closeInput) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out;
        try {
            out = new FileOutputStream(target);
        } catch (IOException e) {
            if (closeInput) {
                closeQuietly(in);
            }
            throw e;
        }
        copyEntry(in, out, closeInput);
    }

    /**
     * Copies the input into out and always closes out. The input is closed too when closeInput is
     * set.
     */
    public static void copyEntry(InputStream in, OutputStream out, boolean closeInput) throws IOException {
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            closeQuietly(out);
            if (closeInput) {
                closeQuietly(in);
            }
        }
    }

    /**
     * Writes encoded image bytes from in to out; same contract as copyEntry.
     */
    public static void writeImage(InputStream in, OutputStream out, boolean closeInput) throws IOException {
        copyEntry(in, out, closeInput);
    }

    /**
     * Closes the stream, ignoring null and any failure.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as closeQuietly.
     */
    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /**
     * Deletes the file, or the folder with everything under it. Returns false if anything stayed.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean ok = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok &= deleteRecursive(child);
                }
            }
        }
        return file.delete() && ok;
    }

    /**
     * The extension of path with its dot (".apk"), or defaultSuffix when the last name has none.
     */
    public static String getSuffix(String path, String defaultSuffix) {
        if (TextUtils.isEmpty(path)) {
            return defaultSuffix;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || dot == name.length() - 1) {
            return defaultSuffix;
        }
        return name.substring(dot);
    }

    /**
     * A new, not yet written JPEG file named name in the app's external pictures folder (the
     * internal files folder when no external storage is mounted), for a camera capture.
     */
    public static File createPhotoFile(Context context, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + ".jpg");
    }

    /**
     * Byte count as text in B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 0) {
            bytes = 0;
        }
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        String text = String.format(Locale.US, "%.2f", value);
        // Drops trailing zeros: "1.50" becomes "1.5", "2.00" becomes "2".
        if (text.indexOf('.') >= 0) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return text + units[unit];
    }

    /**
     * Download speed in bytes per second as text, e.g. "1.2MB/s".
     */
    public static String formatSpeed(long bytesPerSecond) {
        return formatSize(bytesPerSecond) + "/s";
    }

    /**
     * Progress as "current/total", e.g. "1.5MB/20MB".
     */
    public static String formatProgress(long currentBytes, long totalBytes) {
        return formatSize(currentBytes) + "/" + formatSize(totalBytes);
    }
}
