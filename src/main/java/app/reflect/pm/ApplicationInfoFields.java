/*
 * Collects reflective handles to ApplicationInfo fields, each looked up by name: the private
 * flags, the CPU ABIs, the native library root, seInfo, the scan and split source paths, and the
 * data directories. Each handle is a static constant built once when the class initializes, so
 * every caller shares the same handles. No handle depends on another. The typed refs state the
 * expected value type, String or String[], while privateFlagsRef carries none.
 */
package app.reflect.pm;

import android.content.pm.ApplicationInfo;

import reflect.FieldRef;

public final class ApplicationInfoFields {
    public static final Class applicationInfoClass = ApplicationInfo.class;
    public static final FieldRef privateFlagsRef = new FieldRef<>().inClass(applicationInfoClass).named("privateFlags");
    public static final FieldRef<String> primaryCpuAbiRef = new FieldRef<>().inClass(applicationInfoClass).named("primaryCpuAbi");
    public static final FieldRef<String> secondaryCpuAbiRef = new FieldRef<>().inClass(applicationInfoClass).named("secondaryCpuAbi");
    public static final FieldRef<String> nativeLibraryRootDirRef = new FieldRef<>().inClass(applicationInfoClass).named("nativeLibraryRootDir");
    public static final FieldRef<String> seInfoRef = new FieldRef<>().inClass(applicationInfoClass).named("seInfo");
    public static final FieldRef<String> scanSourceDirRef = new FieldRef<>().inClass(applicationInfoClass).named("scanSourceDir");
    public static final FieldRef<String> scanPublicSourceDirRef = new FieldRef<>().inClass(applicationInfoClass).named("scanPublicSourceDir");
    public static final FieldRef<String[]> splitSourceDirsRef = new FieldRef<>().inClass(applicationInfoClass).named("splitSourceDirs");
    public static final FieldRef<String[]> splitPublicSourceDirsRef = new FieldRef<>().inClass(applicationInfoClass).named("splitPublicSourceDirs");
    public static final FieldRef<String> credentialProtectedDataDirRef = new FieldRef<>().inClass(applicationInfoClass).named("credentialProtectedDataDir");
    /**
     * Built with required(false), as is deviceEncryptedDataDirRef; no other ref in this class has
     * that setting. It sits beside credentialProtectedDataDirRef, which names a different field.
     */
    public static final FieldRef<String> credentialEncryptedDataDirRef = new FieldRef<>().inClass(applicationInfoClass).named("credentialEncryptedDataDir").required(false);
    public static final FieldRef<String> dataDirRef = new FieldRef<>().inClass(applicationInfoClass).named("dataDir");
    public static final FieldRef<String> deviceProtectedDataDirRef = new FieldRef<>().inClass(applicationInfoClass).named("deviceProtectedDataDir");
    /**
     * Pairs with deviceProtectedDataDirRef the same way credentialEncryptedDataDirRef pairs with
     * credentialProtectedDataDirRef, and is also built with required(false).
     */
    public static final FieldRef<String> deviceEncryptedDataDirRef = new FieldRef<>().inClass(applicationInfoClass).named("deviceEncryptedDataDir").required(false);
}
