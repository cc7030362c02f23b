package app.storage;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * A folder that writes go through: its path on storage and, where the app may only reach it
 * through a granted document tree (Android/obb and Android/data from Android 11 on), the
 * document of that folder.
 */
public class FileRecord {

    public final File dir;

    /** Null when the folder is written with plain file calls. */
    public final DocumentFile document;

    public FileRecord(File dir, DocumentFile document) {
        this.dir = dir;
        this.document = document;
    }
}
