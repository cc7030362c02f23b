package utils;

/** The name of the process a guest package runs as, for a user path. */
public final class ProcessNameUtils {

    public static final ProcessNameUtils instance = new ProcessNameUtils();

    public String normalize(String userPath) {
        return userPath == null ? "" : userPath;
    }

    public String build(String pkg, String userPath, boolean allowed) {
        return PackageNameUtils.instance.toUserPackageName(pkg, userPath);
    }
}
