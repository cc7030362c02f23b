package app.storage;

import android.content.ContentResolver;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Opens files for writing below Android/obb or Android/data. From Android 11 on those folders
 * are only writable through a document tree the user granted (kept as a persisted URI
 * permission); prepare finds that grant and openOutput creates folders and files through it.
 * Paths outside a granted tree, and all paths when no tree was granted, are written with plain
 * file streams.
 */
public final class FileOutputs {

    /** Start of a tree URI the system folder picker returns for the primary external storage. */
    public static final String URI_PREFIX = "content://com.android.externalstorage.documents/tree/primary%3A";
    public static final String DATA_PATH = new File(Environment.getExternalStorageDirectory(), "Android/data").getAbsolutePath();
    public static final String OBB_PATH = new File(Environment.getExternalStorageDirectory(), "Android/obb").getAbsolutePath();

    private FileOutputs() {
    }

    /**
     * Looks up the granted tree of Android/obb (fromObb) or Android/data, or of the package's own
     * folder in it, and keeps it in cache under the folder's path.
     */
    public static void prepare(HashMap<String, FileRecord> cache, boolean fromObb, String packageName) {
        File base = new File(Environment.getExternalStorageDirectory(), fromObb ? "Android/obb" : "Android/data");
        List<UriPermission> grants = LibApplication.instance.getContentResolver().getPersistedUriPermissions();
        for (UriPermission grant : grants) {
            if (!grant.isWritePermission()) {
                continue;
            }
            Uri uri = grant.getUri();
            String docId;
            try {
                docId = DocumentsContract.getTreeDocumentId(uri);
            } catch (Exception e) {
                continue;
            }
            // Tree ids of the external storage provider read "primary:Android/obb[/pkg]".
            int colon = docId.indexOf(':');
            String relative = colon >= 0 ? docId.substring(colon + 1) : docId;
            File dir = new File(Environment.getExternalStorageDirectory(), relative);
            String path = dir.getAbsolutePath();
            boolean whole = path.equals(base.getAbsolutePath());
            boolean own = packageName != null && path.equals(new File(base, packageName).getAbsolutePath());
            if (whole || own) {
                DocumentFile document = DocumentFile.fromTreeUri(LibApplication.instance, uri);
                if (document != null) {
                    cache.put(path, new FileRecord(dir, document));
                }
            }
        }
    }

    /**
     * Opens the file for writing, appending when append is set. With flushMetadata the file is
     * synced to the disk when the stream closes. truncateOnly is accepted for the callers' sake;
     * a stream that does not append always starts the file anew.
     */
    public static OutputStream openOutput(HashMap<String, FileRecord> cache, String path, boolean flushMetadata,
                                          boolean truncateOnly, boolean append) throws IOException {
        File target = new File(path);
        FileRecord record = findRecord(cache, target);
        if (record == null) {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(target, append);
            return flushMetadata ? new SyncOnClose(out) : out;
        }
        DocumentFile file = resolveDocument(cache, record, target);
        ContentResolver resolver = LibApplication.instance.getContentResolver();
        OutputStream out = resolver.openOutputStream(file.getUri(), append ? "wa" : "wt");
        if (out == null) {
            throw new FileNotFoundException(path);
        }
        return out;
    }

    /**
     * The cached tree that holds the file, or null.
     */
    private static FileRecord findRecord(HashMap<String, FileRecord> cache, File target) {
        for (File dir = target.getParentFile(); dir != null; dir = dir.getParentFile()) {
            FileRecord record = cache.get(dir.getAbsolutePath());
            if (record != null && record.document != null) {
                return record;
            }
        }
        return null;
    }

    /**
     * Walks from the granted folder down to the file, creating missing folders and the file, and
     * caches every folder on the way.
     */
    private static DocumentFile resolveDocument(HashMap<String, FileRecord> cache, FileRecord root, File target) throws IOException {
        String rootPath = root.dir.getAbsolutePath();
        String relative = target.getAbsolutePath().substring(rootPath.length());
        String[] parts = relative.split("/");
        DocumentFile current = root.document;
        File currentDir = root.dir;
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.isEmpty()) {
                continue;
            }
            boolean last = i == parts.length - 1;
            currentDir = new File(currentDir, part);
            FileRecord cached = cache.get(currentDir.getAbsolutePath());
            DocumentFile next = cached != null ? cached.document : current.findFile(part);
            if (next == null) {
                next = last ? current.createFile("application/octet-stream", part) : current.createDirectory(part);
            }
            if (next == null) {
                throw new IOException("Cannot create " + currentDir);
            }
            if (!last) {
                cache.put(currentDir.getAbsolutePath(), new FileRecord(currentDir, next));
            }
            current = next;
        }
        return current;
    }

    /**
     * Syncs the file to the disk before it closes.
     */
    private static class SyncOnClose extends FilterOutputStream {

        private final FileOutputStream file;

        SyncOnClose(FileOutputStream file) {
            super(file);
            this.file = file;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            file.write(b, off, len);
        }

        @Override
        public void close() throws IOException {
            try {
                file.flush();
                file.getFD().sync();
            } finally {
                super.close();
            }
        }
    }
}
