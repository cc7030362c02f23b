/*
 * Resolves the hidden backup service interface and its nested Stub class by name when the class
 * loads, and exposes both as static Class handles.
 */
package app.reflect.backup;

import reflect.ReflectUtils;

public final class BackupManagerRefs {
    public static final Class<?> backupManagerClass = ReflectUtils.findClass("android.app.backup.IBackupManager");

    public static final class BackupManagerStubRefs {
        /**
         * The $ separator is the binary name of a nested class, which is the form a name-based
         * class lookup expects.
         */
        public static final Class<?> backupManagerStubClass =
                ReflectUtils.findClass("android.app.backup.IBackupManager$Stub");
    }
}
